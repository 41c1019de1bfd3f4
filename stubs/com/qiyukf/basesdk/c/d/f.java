// Stand-in for the Qiyu customer-service SDK (service not rebuilt): toast helper (context set by Unicorn.init).
package com.qiyukf.basesdk.c.d;

import android.content.Context;
import android.widget.Toast;

public final class f {
    public static Context context;

    public static void b(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
