/*
 * Sends every request through one shared OkHttp client and shows an optional loading dialog
 * through the OnStartEndCreateDialog set by the app. send shows the dialog, builds the request
 * from the Asy, and enqueues it. Every outcome is posted to the main thread, where end dismisses
 * that dialog and then runs Asy.end. This covers success, HTTP error, network failure and failure
 * to build the request.
 */
package com.fenrilio.helper.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrilio.helper.activity.ActivityStack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The http client of every request, and the loading dialog shown while a request runs.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Http {

    private static final Http INSTANCE = new Http();
    private OkHttpClient client = new OkHttpClient();
    private OnStartEndCreateDialog dialogs;
    // Dialogs now visible. A dialog is dismissed only if it is still listed here, so it cannot be
    // dismissed twice.
    private final List<Object> shown = new ArrayList<>();

    public static Http getInstance() {
        return INSTANCE;
    }

    /**
     * With the system property optimalproduct.server set (e.g. http://127.0.0.1:18080), an http(s)
     * url goes to that server, keeping its path and query.
     */
    public static String address(String url) {
        String server = System.getProperty("optimalproduct.server");
        // Without the property, URLs pass through unchanged.
        if (server == null || server.isEmpty()) return url;
        return url.replaceFirst("^https?://[^/?#]*", Matcher.quoteReplacement(server.replaceAll("/+$", "")));
    }

    /**
     * Connect, read and write timeouts, in seconds.
     */
    public void allTimeout(int seconds) {
        // Replaces the shared client, so only calls started afterwards get the new timeouts.
        client = client.newBuilder().connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS).writeTimeout(seconds, TimeUnit.SECONDS).build();
    }

    public <D> void setOnStartEndCreateDialog(OnStartEndCreateDialog<D> onStartEndCreateDialog) {
        dialogs = onStartEndCreateDialog;
    }

    /**
     * Dismisses the loading dialogs now shown.
     */
    public void dismiss() {
        for (Object dialog : new ArrayList<>(shown)) dismiss(dialog);
    }

    private void dismiss(Object dialog) {
        if (dialog == null || !shown.remove(dialog)) return;
        try {
            dialogs.dismiss(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Object show(Context context) {
        try {
            // A null context falls back to the top activity. Any failure, including no dialog
            // factory being set, returns null and the request goes on without a dialog.
            Object dialog = dialogs.create(context != null ? context : ActivityStack.getTopActivity());
            dialogs.show(dialog);
            shown.add(dialog);
            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    <T> void send(Asy<T> asy, Context context, boolean showDialog, int type, Object o) {
        Object dialog = showDialog ? show(context) : null;
        Handler main = new Handler(Looper.getMainLooper());
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this on a background thread, hence the post to the main looper.
                main.post(() -> end(asy, dialog, null, e, type, o));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // A non-2xx status becomes an IOException such as "HTTP 404" and goes the
                    // failure path.
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    String body = r.body().string();
                    main.post(() -> end(asy, dialog, body, null, type, o));
                } catch (IOException e) {
                    // The response is already closed here by try-with-resources.
                    onFailure(call, e);
                }
            }
        };
        try {
            client.newCall(asy.request()).enqueue(callback);
        } catch (Exception e) {
            // Build errors from request() also arrive asynchronously through the same end path.
            main.post(() -> end(asy, dialog, null, e, type, o));
        }
    }

    private <T> void end(Asy<T> asy, Object dialog, String body, Exception error, int type, Object o) {
        // The dialog goes away before any callback runs.
        dismiss(dialog);
        asy.end(body, error, type, o);
    }

    public interface OnStartEndCreateDialog<D> {
        void show(D dialog);

        void dismiss(D dialog);

        D create(Context context) throws Exception;
    }
}
