/*
 * Connects the chat SDK's UnicornImageLoader to Glide. loadImage decodes the uri to a bitmap
 * asynchronously and reports the result or the failure through the listener; loadImageSync always
 * returns null.
 */
package com.lc.optimalproduct.qiyukefu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Loads the customer-service chat images with Glide.
 */
public class KefuGlideImageLoader implements UnicornImageLoader {
    private final Context context;

    public KefuGlideImageLoader(Context context) {
        // The application context is kept, so the loader holds no chat screen alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronous loads are not offered; the interface allows null.
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // A width or height of zero or less becomes SIZE_ORIGINAL. For example, a request of 0 by
        // 200 loads at the original width and 200 high.
        Glide.with(context).load(uri).asBitmap().into(new SimpleTarget<Bitmap>(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                listener.onLoadComplete(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                listener.onLoadFailed(e);
            }
        });
    }
}
