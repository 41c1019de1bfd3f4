/*
 * Binds the three views of ConfirmSingleOrderActivity (the order list, the price text and the
 * confirm text) into the activity's fields by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and each lookup fails at once if the
 * id is missing or the view has another type.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class ConfirmSingleOrderActivity_ViewBinding implements Unbinder {
  private ConfirmSingleOrderActivity target;

  public ConfirmSingleOrderActivity_ViewBinding(ConfirmSingleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmSingleOrderActivity_ViewBinding(ConfirmSingleOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.single_confirm_order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.single_confirm_price_tv, "field 'priceTv'", TextView.class);
    target.confirmOrderTv = Utils.findRequiredViewAsType(source, R.id.single_confirm_order_tv, "field 'confirmOrderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmSingleOrderActivity target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.priceTv = null;
    target.confirmOrderTv = null;
  }
}
