/*
 * Base of the request classes. Its URL comes from the subclass's @HttpServer and @HttpInlet
 * values, and its parameters are its non-static public fields. execute hands the request to
 * Http.send, which calls request() to build it and end() on the main thread with the body or the
 * error. end turns the body into a JSONObject, passes it to parser, and calls the callback.
 */
package com.fenrilio.helper.http;

import android.content.Context;

import com.fenrilio.helper.http.note.HttpInlet;
import com.fenrilio.helper.http.note.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Core of AsyPostForm and AsyGet. Each execute sends the public instance fields as they are now
 * to @HttpServer + @HttpInlet; parser's result goes to onSuccess, a failure to onFail, then onEnd.
 * Without an int or object, execute gives back type 0 and o null; the dialog shows unless told not to.
 */
abstract class Asy<T> {

    /**
     * Toast text reported on success. Being protected, it is not a public field and is never sent.
     */
    protected String TOAST = "";
    private final AsyCallBack<T> back;
    private final boolean get;

    Asy(AsyCallBack<T> back, boolean get) {
        this.back = back;
        this.get = get;
    }

    protected T parser(JSONObject json) throws Exception {
        return null;
    }

    public void execute() {
        send(null, true, 0, null);
    }

    public void execute(boolean showDialog) {
        send(null, showDialog, 0, null);
    }

    public void execute(int type) {
        send(null, true, type, null);
    }

    public void execute(boolean showDialog, int type) {
        send(null, showDialog, type, null);
    }

    public void execute(boolean showDialog, Object o) {
        send(null, showDialog, 0, o);
    }

    public void execute(Context context) {
        send(context, true, 0, null);
    }

    public void execute(Context context, boolean showDialog) {
        send(context, showDialog, 0, null);
    }

    public void execute(Context context, int type, Object o) {
        send(context, true, type, o);
    }

    private void send(Context context, boolean showDialog, int type, Object o) {
        Http.getInstance().send(this, context, showDialog, type, o);
    }

    Request request() throws Exception {
        String url = Http.address(getClass().getAnnotation(HttpServer.class).value() + getClass().getAnnotation(HttpInlet.class).value());
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean files = false;
        // getFields lists public fields only, including inherited ones; null values are skipped.
        for (Field field : getClass().getFields()) {
            Object value = field.get(this);
            if (Modifier.isStatic(field.getModifiers()) || value == null) continue;
            String name = field.getName();
            // A List sends each element under the same name, e.g. ids = [3, 5] gives ids=3&ids=5.
            for (Object v : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
                if (v instanceof File) {
                    files = true;
                    // The file part is sent without a media type, under the file's own name.
                    multipart.addFormDataPart(name, ((File) v).getName(), RequestBody.create(null, (File) v));
                } else {
                    // Each plain value goes into all three builders because the request type is
                    // decided only after the loop.
                    query.addQueryParameter(name, String.valueOf(v));
                    form.add(name, String.valueOf(v));
                    multipart.addFormDataPart(name, String.valueOf(v));
                }
            }
        }
        // GET sends only the query, so File values are dropped.
        if (get) return new Request.Builder().url(query.build()).build();
        // The body is multipart only when at least one File was found, otherwise a plain
        // url-encoded form.
        return new Request.Builder().url(url).post(files ? multipart.build() : form.build()).build();
    }

    void end(String body, Exception error, int type, Object o) {
        T t = null;
        try {
            if (error != null) throw error;
            // A body that is not a JSON object, or any exception from parser, counts as a failure.
            t = parser(new JSONObject(body));
        } catch (Exception e) {
            error = e;
        }
        // On failure the toast is the error's message, or "null" when it has none.
        String toast = error == null ? TOAST : String.valueOf(error.getMessage());
        // Callback exceptions are caught so that onEnd still runs after onSuccess or onFail.
        try {
            if (error == null) back.onSuccess(toast, type, o, t);
            else back.onFail(toast, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            back.onEnd(toast, type, o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
