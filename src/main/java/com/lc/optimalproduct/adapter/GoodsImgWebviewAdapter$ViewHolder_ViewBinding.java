/*
 * Binds and clears the ItemWebView of GoodsImgWebviewAdapter.ViewHolder. The constructor looks the
 * view up by id and throws if it is missing. unbind sets the field to null and throws on a second
 * call.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.ItemWebView;

public class GoodsImgWebviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsImgWebviewAdapter.ViewHolder target;

    public GoodsImgWebviewAdapter$ViewHolder_ViewBinding(GoodsImgWebviewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.item_goods_details_webview, "field 'webView'", ItemWebView.class);
    }

    @Override
    public void unbind() {
        GoodsImgWebviewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
