/*
 * Fills CommissionsDialog's four view fields by id from a root view, which by default is the
 * dialog window's decor view, and nulls them in unbind. No listeners are attached here; the dialog
 * registers itself for Apply and the close image after binding.
 */
package com.lc.optimalproduct.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.MyPriceEditText;

public class CommissionsDialog_ViewBinding implements Unbinder {
  private CommissionsDialog target;

  public CommissionsDialog_ViewBinding(CommissionsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommissionsDialog_ViewBinding(CommissionsDialog target, View source) {
    this.target = target;

    target.blanceTv = Utils.findRequiredViewAsType(source, R.id.dialog_commission_blance_tv, "field 'blanceTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.dialog_commission_price_et, "field 'priceEt'", MyPriceEditText.class);
    target.applyTv = Utils.findRequiredViewAsType(source, R.id.dialog_commission_apply_tv, "field 'applyTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.dialog_commission_close_img, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind throw IllegalStateException rather than repeat
    // the work.
    CommissionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blanceTv = null;
    target.priceEt = null;
    target.applyTv = null;
    target.closeImg = null;
  }
}
