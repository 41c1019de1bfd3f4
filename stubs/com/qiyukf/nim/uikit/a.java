// Stand-in for the Qiyu customer-service SDK (service not rebuilt): hands image loads to the loader given to Unicorn.init.
package com.qiyukf.nim.uikit;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public final class a {
    public static UnicornImageLoader imageLoader;

    public static void a(String uri, int width, int height, ImageLoaderListener listener) {
        imageLoader.loadImage(uri, width, height, listener);
    }
}
