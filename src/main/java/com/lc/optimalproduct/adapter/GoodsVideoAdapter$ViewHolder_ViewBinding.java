/*
 * Binds the single JzvdStd video player view into a GoodsVideoAdapter.ViewHolder and nulls it
 * again on unbind(). A second unbind() throws IllegalStateException.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lc.optimalproduct.R;

public class GoodsVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsVideoAdapter.ViewHolder target;

  public GoodsVideoAdapter$ViewHolder_ViewBinding(GoodsVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id or the view is not a JzvdStd.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.item_goods_details_jzvdStd, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    GoodsVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
  }
}
