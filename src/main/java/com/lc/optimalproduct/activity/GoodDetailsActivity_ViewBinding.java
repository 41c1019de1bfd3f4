/*
 * Connects GoodDetailsActivity's view fields to views found by id under a root view, and routes
 * clicks on four of them to onViewClicked. Each required lookup throws when its id is missing or
 * the view has the wrong type, and the field name goes into the error message. unbind clears every
 * field and listener and may run only once; a second call throws IllegalStateException.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.DragFloatActionButton;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  private GoodDetailsActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View addcarClickView;
  private View buyClickView;
  private View toCarClickView;
  private View customerClickView;

  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_info_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goods_addcar_tv, "field 'addcarTv' and method 'onViewClicked'");
    target.addcarTv = Utils.castView(view, R.id.goods_addcar_tv, "field 'addcarTv'", TextView.class);
    addcarClickView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.goods_buy_tv, "field 'buyTv'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsCarNumTv = Utils.findRequiredViewAsType(source, R.id.goods_car_num_tv, "field 'goodsCarNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_car_layout, "field 'toCarLayout' and method 'onViewClicked'");
    target.toCarLayout = Utils.castView(view, R.id.to_car_layout, "field 'toCarLayout'", LinearLayout.class);
    toCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons are bound without click listeners, because onAsyLayoutInit sets their
    // listeners itself.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.customer_img, "field 'customerImg' and method 'onViewClicked'");
    target.customerImg = Utils.castView(view, R.id.customer_img, "field 'customerImg'", DragFloatActionButton.class);
    customerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailsActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addcarTv = null;
    target.buyTv = null;
    target.goodsCarNumTv = null;
    target.toCarLayout = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.customerImg = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    addcarClickView.setOnClickListener(null);
    addcarClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    toCarClickView.setOnClickListener(null);
    toCarClickView = null;
    customerClickView.setOnClickListener(null);
    customerClickView = null;
  }
}
