/*
 * Connects MemberOrderActivity's tab layout, list and refresh layout fields to views found by id,
 * and clears them again. The one-argument constructor searches the activity's decor view, while
 * the two-argument one searches any given root view. unbind works only once: it drops target
 * first, so a second call throws IllegalStateException.
 */
package com.lc.optimalproduct.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberOrderActivity_ViewBinding implements Unbinder {
  private MemberOrderActivity target;

  @UiThread
  public MemberOrderActivity_ViewBinding(MemberOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOrderActivity_ViewBinding(MemberOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.member_order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.member_order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.member_order_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTablayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
