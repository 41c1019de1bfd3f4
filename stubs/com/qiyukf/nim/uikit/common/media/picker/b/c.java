// Stand-in for the Qiyu customer-service SDK (service not rebuilt): the image-loader uri of a picker photo.
package com.qiyukf.nim.uikit.common.media.picker.b;

import android.net.Uri;

import java.io.File;

public final class c {

    public static String a(int imageId, String filePath) {
        return Uri.fromFile(new File(filePath)).toString();
    }
}
