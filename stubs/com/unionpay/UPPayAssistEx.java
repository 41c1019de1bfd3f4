// Stand-in for the UnionPay payment SDK (billing service not rebuilt): no payment can be made here, startPay answers the calling activity unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        ((Activity) context).startActivityForResult(new Intent(context, UnpaidActivity.class), 10);
    }
}
