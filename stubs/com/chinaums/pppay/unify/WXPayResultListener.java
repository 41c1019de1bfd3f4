// Stand-in for the ChinaUMS UnifyPay SDK (billing service not rebuilt): takes WeChat's reply to a pay request.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXPayResultListener {
    void onResponse(Context context, BaseResp resp);
}
