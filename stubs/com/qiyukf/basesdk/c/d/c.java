// Stand-in for the Qiyu customer-service SDK (service not rebuilt): screen size helper used by the photo picker grid.
package com.qiyukf.basesdk.c.d;

import android.content.res.Resources;

public final class c {

    public static int a() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
