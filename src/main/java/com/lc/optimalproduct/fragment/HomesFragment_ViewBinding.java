/*
 * Binds the fragment's title, left button, list and refresh layout from the inflated view, failing
 * if any id is absent or of another type. unbind nulls the same four fields, and it may run only
 * once per binding.
 */
package com.lc.optimalproduct.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomesFragment_ViewBinding implements Unbinder {
  private HomesFragment target;

  @UiThread
  public HomesFragment_ViewBinding(HomesFragment target, View source) {
    this.target = target;

    target.baseLeftClick = Utils.findRequiredViewAsType(source, R.id.base_left_click, "field 'baseLeftClick'", LinearLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomesFragment target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLeftClick = null;
    target.baseTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
