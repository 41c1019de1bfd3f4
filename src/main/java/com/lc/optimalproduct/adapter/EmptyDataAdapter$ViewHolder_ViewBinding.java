/*
 * Fills and clears the empty-data row holder's image and text fields. The constructor looks up
 * each required view by id in the row view, and unbind nulls both fields and the target.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class EmptyDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmptyDataAdapter.ViewHolder target;

  public EmptyDataAdapter$ViewHolder_ViewBinding(EmptyDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup, so item_empty_data_layout must contain both ids or holder creation fails.
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.item_empty_data_message_img, "field 'emptyImg'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.item_empty_data_message_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyDataAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTv = null;
  }
}
