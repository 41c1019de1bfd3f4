/*
 * Binds the nine view fields of GoodsBannerAdapter.ViewHolder to the views inside one inflated
 * banner item, and clears them again. The constructor runs when the holder calls ButterKnife.bind,
 * which finds this class from the holder's class name plus the _ViewBinding suffix. unbind may be
 * called only once after that.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.youth.banner.Banner;

public class GoodsBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets this to null, which marks the binding as cleared.
     */
    private GoodsBannerAdapter.ViewHolder target;

    public GoodsBannerAdapter$ViewHolder_ViewBinding(GoodsBannerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the result to the given class. A missing id
        // or a wrong view type throws, and the message names the quoted field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'banner'", Banner.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_info_price_tv, "field 'priceTv'", TextView.class);
        target.shareImg = Utils.findRequiredViewAsType(source, R.id.item_goods_info_share_img, "field 'shareImg'", ImageView.class);
        target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_info_old_price_tv, "field 'oldPriceTv'", TextView.class);
        target.saleTv = Utils.findRequiredViewAsType(source, R.id.item_goods_info_sale_tv, "field 'saleTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_goods_info_title_tv, "field 'titleTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.item_goods_info_describe_tv, "field 'describeTv'", TextView.class);
        target.attrLayout = Utils.findRequiredViewAsType(source, R.id.item_goods_attr_layout, "field 'attrLayout'", LinearLayout.class);
        target.afterLayout = Utils.findRequiredViewAsType(source, R.id.item_goods_after_layout, "field 'afterLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsBannerAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null, so it throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.priceTv = null;
        target.shareImg = null;
        target.oldPriceTv = null;
        target.saleTv = null;
        target.titleTv = null;
        target.describeTv = null;
        target.attrLayout = null;
        target.afterLayout = null;
    }
}
