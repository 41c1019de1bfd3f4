// Stand-in for the ChinaUMS UnifyPay SDK (billing service not rebuilt): a pay request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public static final String CHANNEL_WEIXIN = "WEIXIN";
    public static final String CHANNEL_ALIPAY = "ALIPAY";
    public static final String CHANNEL_UMSPAY = "UMSPAY";

    public String payChannel;
    public String payData;
}
