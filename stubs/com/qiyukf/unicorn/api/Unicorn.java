// Stand-in for the Qiyu customer-service SDK (service not rebuilt): keeps the app context and image loader; no chat here.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

import com.qiyukf.basesdk.c.d.f;
import com.qiyukf.nim.uikit.a;

public final class Unicorn {

    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        f.context = context.getApplicationContext();
        a.imageLoader = imageLoader;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, title + "服务在此不可用", Toast.LENGTH_SHORT).show();
    }
}
