/*
 * Looks up ForgetPayPswActivity's title text and GridPasswordView by id, assigns them to its
 * fields, and clears them on unbind. A missing or wrongly typed view fails while the binding is
 * built rather than at first use.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lc.optimalproduct.R;

public class ForgetPayPswActivity_ViewBinding implements Unbinder {
  private ForgetPayPswActivity target;

  public ForgetPayPswActivity_ViewBinding(ForgetPayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPswActivity_ViewBinding(ForgetPayPswActivity target, View source) {
    this.target = target;

    target.titlename = Utils.findRequiredViewAsType(source, R.id.reset_titlename, "field 'titlename'", TextView.class);
    target.payPwdEditText = Utils.findRequiredViewAsType(source, R.id.reset_pswedittext, "field 'payPwdEditText'", GridPasswordView.class);
  }

  @Override
  public void unbind() {
    ForgetPayPswActivity target = this.target;
    // A binding can be unbound only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.payPwdEditText = null;
  }
}
