/*
 * Fills CommissionDialog's six view fields by id from a root view and clears them in unbind.
 * ButterKnife.bind(this) in the dialog's constructor leads here. No listeners are set here, so the
 * dialog attaches its own click, text and radio-group handlers after binding.
 */
package com.lc.optimalproduct.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.MyPriceEditText;

public class CommissionDialog_ViewBinding implements Unbinder {
  private CommissionDialog target;

  /**
   * Searches the window's decor view, which is why the dialog calls setContentView before binding.
   */
  public CommissionDialog_ViewBinding(CommissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommissionDialog_ViewBinding(CommissionDialog target, View source) {
    this.target = target;

    target.blanceTv = Utils.findRequiredViewAsType(source, R.id.dialog_commission_blance_tv, "field 'blanceTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.dialog_commission_price_et, "field 'priceEt'", MyPriceEditText.class);
    target.applyTv = Utils.findRequiredViewAsType(source, R.id.dialog_commission_apply_tv, "field 'applyTv'", TextView.class);
    target.wx_commission = Utils.findRequiredViewAsType(source, R.id.wx_commission, "field 'wx_commission'", RadioButton.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.bank_commission = Utils.findRequiredViewAsType(source, R.id.bank_commission, "field 'bank_commission'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CommissionDialog target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blanceTv = null;
    target.priceEt = null;
    target.applyTv = null;
    target.wx_commission = null;
    target.money = null;
    target.bank_commission = null;
  }
}
