// Stand-in for the ChinaUMS UnifyPay SDK (billing service not rebuilt): no payment can be made here, every request answers unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {
    private static final String UNPAID = "-1";
    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    public static UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void clean() {
        listener = null;
    }

    public String getAppId() {
        return null;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        // The unpaid result is delivered inside this call, before it returns, instead of after a
        // payment app answers.
        unpaid(request.payChannel + " payment is not available here");
    }

    public WXPayResultListener getWXListener() {
        return new WXPayResultListener() {
            @Override
            public void onResponse(Context context, BaseResp resp) {
                unpaid("WEIXIN payment is not available here");
            }
        };
    }

    private void unpaid(String message) {
        if (listener != null) {
            listener.onResult(UNPAID, message);
        }
    }
}
