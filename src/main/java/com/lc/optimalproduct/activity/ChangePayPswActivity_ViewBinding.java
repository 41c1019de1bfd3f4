/*
 * Connects ChangePayPswActivity's title text and password grid to their layout views by id,
 * failing fast if either is missing. unbind nulls both fields and can run only once.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lc.optimalproduct.R;

public class ChangePayPswActivity_ViewBinding implements Unbinder {
  private ChangePayPswActivity target;

  public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target, View source) {
    this.target = target;

    target.titlename = Utils.findRequiredViewAsType(source, R.id.changepsw_titlename, "field 'titlename'", TextView.class);
    target.payPwdEditText = Utils.findRequiredViewAsType(source, R.id.changepsw_pswedittext, "field 'payPwdEditText'", GridPasswordView.class);
  }

  @Override
  public void unbind() {
    ChangePayPswActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.payPwdEditText = null;
  }
}
