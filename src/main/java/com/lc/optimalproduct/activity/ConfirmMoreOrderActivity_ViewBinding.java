/*
 * Connects the three @BindView fields of ConfirmMoreOrderActivity to views found by id under a
 * source view, and unbind sets them to null again. The one-argument constructor searches the
 * activity's window decor view, and each instance can be unbound only once.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class ConfirmMoreOrderActivity_ViewBinding implements Unbinder {
  private ConfirmMoreOrderActivity target;

  public ConfirmMoreOrderActivity_ViewBinding(ConfirmMoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmMoreOrderActivity_ViewBinding(ConfirmMoreOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.confirm_price_tv, "field 'priceTv'", TextView.class);
    target.confirmOrderTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv, "field 'confirmOrderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmMoreOrderActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.priceTv = null;
    target.confirmOrderTv = null;
  }
}
