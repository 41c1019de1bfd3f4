/*
 * Binds the views of one goods-list row into a GoodsItemAdapter.ViewHolder and later clears them.
 * The constructor looks up eight required views by id and assigns them to the holder's fields.
 * unbind() clears the holder reference first and then nulls every field.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

/**
 * ButterKnife's binding for GoodsItemAdapter.ViewHolder, created by ButterKnife.bind when the
 * holder is built.
 */
public class GoodsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsItemAdapter.ViewHolder target;

  public GoodsItemAdapter$ViewHolder_ViewBinding(GoodsItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is absent from the inflated layout or has another
    // type, so every layout id here must exist.
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.item_home_goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'goodsImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_goods_title_tv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.item_goods_describe_tv, "field 'describeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_price_tv, "field 'priceTv'", TextView.class);
    target.marketPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_market_price_tv, "field 'marketPriceTv'", TextView.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.item_goods_buynum_tv, "field 'buyNumTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.item_goods_buy_tv, "field 'buyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsItemAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.goodsLayout = null;
    target.goodsImg = null;
    target.titleTv = null;
    target.describeTv = null;
    target.priceTv = null;
    target.marketPriceTv = null;
    target.buyNumTv = null;
    target.buyTv = null;
  }
}
