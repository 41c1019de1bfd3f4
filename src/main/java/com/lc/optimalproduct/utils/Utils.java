package com.lc.optimalproduct.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

public class Utils {

    /**
     * The scale at which the image file fills the screen width.
     */
    public static float getImageScale(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return options.outWidth > 0 ? (float) context.getResources().getDisplayMetrics().widthPixels / options.outWidth : 1f;
    }
}
