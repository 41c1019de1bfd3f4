/*
 * Builds a form body from params, resolves the url through Http.address, and enqueues the call on
 * one shared OkHttpClient. The Handler bound to the main looper then delivers the failure or the
 * response text to DataCallBack.
 */
package com.lc.optimalproduct.utils;

import android.os.Handler;
import android.os.Looper;

import com.fenrilio.helper.http.Http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form-encoded POST outside the request classes. Both callbacks run on the main thread.
 */
public class MyOkHttp {
    /**
     * One client for all calls, so they share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DataCallBack {
        void requestFailure(Request request, IOException e);

        void requestSuccess(String result) throws Exception;
    }

    public static void postAsync(String url, Map<String, String> params, final DataCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        // An empty map gives an empty form body.
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        final Request request = new Request.Builder().url(Http.address(url)).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.requestFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread; string() reads the whole body and closes it. Any
                // HTTP status, an error status included, reaches requestSuccess with the body
                // text.
                String result = response.body().string();
                MAIN.post(() -> {
                    try {
                        // An exception thrown by requestSuccess is printed and swallowed, so it
                        // does not crash the main thread.
                        callBack.requestSuccess(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}
