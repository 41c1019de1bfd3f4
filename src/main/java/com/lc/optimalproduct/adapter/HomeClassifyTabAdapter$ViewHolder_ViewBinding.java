/*
 * Binds the horizontal RecyclerView of the category tab row into a
 * HomeClassifyTabAdapter.ViewHolder and nulls it on unbind(). A second unbind() throws
 * IllegalStateException.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class HomeClassifyTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeClassifyTabAdapter.ViewHolder target;

  public HomeClassifyTabAdapter$ViewHolder_ViewBinding(HomeClassifyTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated layout has no RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_classify_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeClassifyTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
