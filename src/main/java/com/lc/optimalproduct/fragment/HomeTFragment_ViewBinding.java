/*
 * Fills HomeTFragment's four view fields from a view tree and nulls them again on unbind. The
 * constructor looks up each view by id and checks its type, so a layout without one of these ids
 * or with a different view type fails at bind time.
 */
package com.lc.optimalproduct.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeTFragment_ViewBinding implements Unbinder {
  private HomeTFragment target;

  public HomeTFragment_ViewBinding(HomeTFragment target, View source) {
    this.target = target;

    target.baseLeftClick = Utils.findRequiredViewAsType(source, R.id.base_left_click, "field 'baseLeftClick'", LinearLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeTFragment target = this.target;
    // target is cleared before the fields, so a second unbind on the same binding throws instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLeftClick = null;
    target.baseTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
