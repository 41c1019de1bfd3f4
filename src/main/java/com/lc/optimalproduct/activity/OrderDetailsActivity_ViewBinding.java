/*
 * Connects OrderDetailsActivity's annotated view fields and its onViewClicked handler to views
 * found under a root view. The constructor looks up each required view by id and fails, naming the
 * field, if one is missing or of the wrong type. It gives the three bottom buttons listeners that
 * forward to onViewClicked. It keeps those three views so unbind can clear their listeners and
 * null every bound field.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View logisticsTvView;
  private View cancleTvView;
  private View payTvView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // With only the activity, views are searched from its window's decor view, which contains the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_details_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_details_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.order_details_price_type_tv, "field 'priceTypeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.order_details_price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_logistics_tv, "field 'logisticsTv' and method 'onViewClicked'");
    target.logisticsTv = Utils.castView(view, R.id.bottom_logistics_tv, "field 'logisticsTv'", TextView.class);
    logisticsTvView = view;
    // The debouncing listener ignores clicks that arrive while one is still being handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_order_cancle_tv, "field 'cancleTv' and method 'onViewClicked'");
    target.cancleTv = Utils.castView(view, R.id.bottom_order_cancle_tv, "field 'cancleTv'", TextView.class);
    cancleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_order_pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.bottom_order_pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.priceTypeTv = null;
    target.priceTv = null;
    target.logisticsTv = null;
    target.cancleTv = null;
    target.payTv = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    logisticsTvView.setOnClickListener(null);
    logisticsTvView = null;
    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
