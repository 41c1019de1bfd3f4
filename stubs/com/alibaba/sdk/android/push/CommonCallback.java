// Stand-in for the Aliyun push SDK (service not rebuilt): the callback type of push account calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
