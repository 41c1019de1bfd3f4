// Stand-in for the UnionPay payment SDK (billing service not rebuilt): no payment can be made here, startPay pays nothing.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
    }
}
