/*
 * Fills and clears a share-dialog row holder's image and name fields. The constructor looks up
 * each required view by id in the row view, and unbind nulls both fields and the target.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class DialogShareAdapter$Hodler_ViewBinding implements Unbinder {
  private DialogShareAdapter.Hodler target;

  public DialogShareAdapter$Hodler_ViewBinding(DialogShareAdapter.Hodler target, View source) {
    this.target = target;

    // A required lookup, so a row layout missing share_image or share_name fails at bind time.
    target.image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogShareAdapter.Hodler target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
  }
}
