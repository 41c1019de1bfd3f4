/*
 * Fills CarFragment's bound view fields from a root view and wires the settle button to
 * onViewClicked; unbind reverses both. CarFragment gets an instance through ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView, after which its view fields are null.
 */
package com.lc.optimalproduct.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  private View carSettleView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The string names the
    // field for that error.
    target.baseLeftClick = Utils.findRequiredViewAsType(source, R.id.base_left_click, "field 'baseLeftClick'", LinearLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.car_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.allCheckbox = Utils.findRequiredViewAsType(source, R.id.car_all_checkbox, "field 'allCheckbox'", CheckBox.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.car_all_price_tv, "field 'allPriceTv'", TextView.class);
    // One lookup serves both the field and the click handler. The view is kept so unbind can
    // remove the listener.
    View view = Utils.findRequiredView(source, R.id.car_settle_tv, "field 'carSettleTv' and method 'onViewClicked'");
    target.carSettleTv = Utils.castView(view, R.id.car_settle_tv, "field 'carSettleTv'", TextView.class);
    carSettleView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts one order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.car_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLeftClick = null;
    target.baseTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.allCheckbox = null;
    target.allPriceTv = null;
    target.carSettleTv = null;
    target.bottomLayout = null;
    target.scroll_view = null;

    // Removing the listener drops its hold on the fragment through the captured target.
    carSettleView.setOnClickListener(null);
    carSettleView = null;
  }
}
