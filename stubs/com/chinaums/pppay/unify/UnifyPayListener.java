// Stand-in for the ChinaUMS UnifyPay SDK (billing service not rebuilt): result of a pay request.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultMessage);
}
