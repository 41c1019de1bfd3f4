/*
 * Fills the tablayout field of a TabAdapter row holder from the inflated row and clears it again
 * on unbind. The target is nulled on the first unbind, so a second call throws instead of clearing
 * twice.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.optimalproduct.R;

public class TabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TabAdapter.ViewHolder target;

  public TabAdapter$ViewHolder_ViewBinding(TabAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no home_commonTabLayout view or it is not a CommonTabLayout, so a
    // wrong layout fails when the holder is built.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.home_commonTabLayout, "field 'tablayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    TabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
  }
}
