/*
 * Shared Glide front that loads a url or path into an ImageView with a placeholder and an error
 * image.
 */
package com.fenrilio.helper.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an http(s) url or a local file path into an ImageView through Glide.
 */
public class GlideLoader {

    private static final GlideLoader INSTANCE = new GlideLoader();
    /**
     * These are drawable ids, and they stay 0 until init is called; every later get uses them.
     */
    private int placeholder, error;

    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    public void init(int placeholder, int error) {
        this.placeholder = placeholder;
        this.error = error;
    }

    public void get(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Uses the view's own context, so the load follows that context's lifecycle.
     */
    public void get(String path, ImageView imageView) {
        get(imageView.getContext(), path, imageView);
    }
}
