/*
 * Connects MyOrderActivity's annotated fields to views found by id, and sends clicks on the home
 * and customer buttons to onViewClicked. The constructor does the lookups and attaches the
 * listeners. unbind reverses this by clearing every field and detaching both listeners, and it may
 * run only once.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.DragFloatActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MyOrderActivity target;

  /**
   * view7f0903c5 keeps the customer button view, and view7f0901d2 the home button view, so unbind
   * can remove their listeners.
   */
  private View view7f0903c5;

  private View view7f0901d2;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, so a layout mismatch fails at bind
    // time and not later.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.order_search_et, "field 'searchEt'", EditText.class);
    target.orderRadio0 = Utils.findRequiredViewAsType(source, R.id.order_radio0, "field 'orderRadio0'", RadioButton.class);
    target.orderRadio1 = Utils.findRequiredViewAsType(source, R.id.order_radio1, "field 'orderRadio1'", RadioButton.class);
    target.orderRadio2 = Utils.findRequiredViewAsType(source, R.id.order_radio2, "field 'orderRadio2'", RadioButton.class);
    target.orderRadio3 = Utils.findRequiredViewAsType(source, R.id.order_radio3, "field 'orderRadio3'", RadioButton.class);
    target.orderRadiogroup = Utils.findRequiredViewAsType(source, R.id.order_radiogroup, "field 'orderRadiogroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.baseLeftImg = Utils.findRequiredViewAsType(source, R.id.base_left_img, "field 'baseLeftImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_home_img, "field 'goHomeImg' and method 'onViewClicked'");
    target.goHomeImg = Utils.castView(view, R.id.go_home_img, "field 'goHomeImg'", ImageView.class);
    view7f0901d2 = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_customer_img, "field 'customerImg' and method 'onViewClicked'");
    target.customerImg = Utils.castView(view, R.id.order_customer_img, "field 'customerImg'", DragFloatActionButton.class);
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.orderRadio0 = null;
    target.orderRadio1 = null;
    target.orderRadio2 = null;
    target.orderRadio3 = null;
    target.orderRadiogroup = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.baseLeftImg = null;
    target.goHomeImg = null;
    target.customerImg = null;

    // Removing the listeners means the views no longer hold a reference to the activity.
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
  }
}
