/*
 * Binds ShareDialog's grid and cancel text from the dialog's decor view and clears both on unbind.
 * No listeners are attached, so unbind has none to detach.
 */
package com.lc.optimalproduct.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.fenrilio.helper.view.AppAdaptGrid;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.shareGridView = Utils.findRequiredViewAsType(source, R.id.share_grid_view, "field 'shareGridView'", AppAdaptGrid.class);
    target.shareCancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'shareCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareGridView = null;
    target.shareCancel = null;
  }
}
