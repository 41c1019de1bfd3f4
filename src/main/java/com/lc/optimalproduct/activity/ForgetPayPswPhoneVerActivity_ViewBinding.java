/*
 * Wires ForgetPayPswPhoneVerActivity's phone, code, get-code and next views into its fields, and
 * routes clicks on the last two to onViewClicked. Both click listeners are debouncing, so rapid
 * repeat clicks are ignored. The two clickable views are also kept in their own fields so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.fenrilio.helper.view.AppGetVerification;
import com.fenrilio.helper.view.AppUsername;
import com.fenrilio.helper.view.AppVerification;

public class ForgetPayPswPhoneVerActivity_ViewBinding implements Unbinder {
  private ForgetPayPswPhoneVerActivity target;

  private View view7f0901cb;

  private View view7f0901cd;

  public ForgetPayPswPhoneVerActivity_ViewBinding(ForgetPayPswPhoneVerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPswPhoneVerActivity_ViewBinding(ForgetPayPswPhoneVerActivity target,
      View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.forgetpswver_phone, "field 'userName'", AppUsername.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.forgetpswver_phone_verification, "field 'verification'", AppVerification.class);
    // Lookup and cast are separate steps so the untyped view can both receive the listener and be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.forgetpswver_phone_get_verification, "field 'getVerification' and method 'onViewClicked'");
    target.getVerification = Utils.castView(view, R.id.forgetpswver_phone_get_verification, "field 'getVerification'", AppGetVerification.class);
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpswver_register, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.forgetpswver_register, "field 'nextBtn'", TextView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPayPswPhoneVerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.verification = null;
    target.getVerification = null;
    target.nextBtn = null;

    // Detaching the listeners stops a late click from calling onViewClicked on an activity whose
    // fields are now null.
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
