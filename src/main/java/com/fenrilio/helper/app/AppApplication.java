package com.fenrilio.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.fenrilio.helper.activity.ActivityStack;
import com.fenrilio.helper.http.Http;

import java.io.File;
import java.io.InputStream;

/**
 * Base application; INSTANCE is the running one. Glide fetches every http(s) image through
 * Http.address, so the server setting covers images too.
 */
public class AppApplication extends Application {

    public static AppApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        Glide.get(this).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(android.content.Context context, GenericLoaderFactory factories) {
                return (url, width, height) -> new HttpUrlFetcher(new GlideUrl(Http.address(url.toStringUrl())));
            }

            @Override
            public void teardown() {
            }
        });
    }

    /**
     * Finishes every open activity but those of class cls.
     */
    public void retainActivity(Class<?> cls) {
        ActivityStack.retainActivity(cls);
    }

    /**
     * Makes the app's root folder, named after @AppInit's name, with its camera_crop_cache folder
     * in external storage, then calls callBack.onSuccess on the main thread after delay
     * milliseconds.
     */
    public void initAppRoot(Activity activity, OnAppRootCallBack callBack, long delay) {
        AppInit init = getClass().getAnnotation(AppInit.class);
        if (init != null) {
            new File(Environment.getExternalStorageDirectory(), init.name() + "_app_folder/camera_crop_cache").mkdirs();
        }
        new Handler(Looper.getMainLooper()).postDelayed(callBack::onSuccess, delay);
    }

    public interface OnAppRootCallBack {
        void onSuccess();
    }
}
