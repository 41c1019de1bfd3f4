/*
 * Fills and clears the tab row holder's frame and title fields. The constructor looks up each
 * required view by id in the row view, and unbind nulls both fields and the target so the holder
 * no longer holds the views.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class ClassifyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyItemAdapter.ViewHolder target;

  public ClassifyItemAdapter$ViewHolder_ViewBinding(ClassifyItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup, so a row layout missing either id fails when the holder is created, not
    // later.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_classify_name_layout, "field 'itemLayout'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_classify_name_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.titleTv = null;
  }
}
