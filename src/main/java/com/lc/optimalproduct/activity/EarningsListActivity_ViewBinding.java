/*
 * Connects EarningsListActivity's RecyclerView and SmartRefreshLayout fields to their views by id,
 * and nulls them on unbind. Each lookup fails fast if the layout lacks that id or the view has
 * another type. The single-argument constructor looks inside the activity's decor view.
 */
package com.lc.optimalproduct.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EarningsListActivity_ViewBinding implements Unbinder {
  private EarningsListActivity target;

  public EarningsListActivity_ViewBinding(EarningsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarningsListActivity_ViewBinding(EarningsListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.earnings_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.earnings_list_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EarningsListActivity target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
