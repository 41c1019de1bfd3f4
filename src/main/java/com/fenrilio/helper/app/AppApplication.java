package com.fenrilio.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.fenrilio.helper.activity.ActivityStack;

/**
 * Base application; INSTANCE is the running one.
 */
public class AppApplication extends Application {

    public static AppApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
    }

    /**
     * Finishes every open activity but those of class cls.
     */
    public void retainActivity(Class<?> cls) {
        ActivityStack.retainActivity(cls);
    }

    /**
     * Calls callBack.onSuccess on the main thread after delay milliseconds.
     */
    public void initAppRoot(Activity activity, OnAppRootCallBack callBack, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(callBack::onSuccess, delay);
    }

    public interface OnAppRootCallBack {
        void onSuccess();
    }
}
