/*
 * Fills and clears the activity's list and refresh-layout fields. The constructor looks up each
 * required view by id in source, and unbind nulls both fields and drops the target.
 */
package com.lc.optimalproduct.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalListActivity_ViewBinding implements Unbinder {
  private WithdrawalListActivity target;

  public WithdrawalListActivity_ViewBinding(WithdrawalListActivity target) {
    // Without a given root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalListActivity_ViewBinding(WithdrawalListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.withdrawal_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.withdrawal_list_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
