/*
 * Binds and clears the one zoomable image view of GoodsImgAdapter.ViewHolder. The constructor
 * fills resizeImg from the inflated item by id and throws if the view is missing. unbind sets the
 * field to null and throws if it is called a second time.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lc.optimalproduct.R;

public class GoodsImgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsImgAdapter.ViewHolder target;

    public GoodsImgAdapter$ViewHolder_ViewBinding(GoodsImgAdapter.ViewHolder target, View source) {
        this.target = target;

        target.resizeImg = Utils.findRequiredViewAsType(source, R.id.item_goods_details_resizeImg, "field 'resizeImg'", SubsamplingScaleImageView.class);
    }

    @Override
    public void unbind() {
        GoodsImgAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resizeImg = null;
    }
}
