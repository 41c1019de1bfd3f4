package com.lc.optimalproduct.push;

import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Push account binding. The push service is not part of this build: the device registers nowhere,
 * so there is no account to bind and unbinding always succeeds.
 */
public class AliCloudManager {

    public static void initCloud(Context context) {
    }

    public static void bindAccount(String account) {
    }

    public static void unbindAccount(CommonCallback callback) {
        callback.onSuccess("");
    }
}
