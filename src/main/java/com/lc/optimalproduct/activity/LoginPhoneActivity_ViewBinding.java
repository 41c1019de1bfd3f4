/*
 * ButterKnife binding for LoginPhoneActivity. It finds nine views in the root and casts each to
 * its field's type. The five clickable ones get a debouncing listener that calls onViewClicked,
 * and those five are also kept in fields. unbind nulls every bound field, then clears and drops
 * the five listeners; a second unbind throws.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.MyPassWord;
import com.lc.optimalproduct.view.VisibleView;
import com.fenrilio.helper.view.AppGetVerification;
import com.fenrilio.helper.view.AppUsername;
import com.fenrilio.helper.view.AppVerification;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View view7f09033a;

  private View view7f090340;

  private View view7f09033d;

  private View view7f090338;

  private View view7f09033f;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // ButterKnife.bind(this) in onAsyLayoutInit ends up here; because the root is the decor view,
    // the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and throws when the id is missing or the view has another type.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", AppUsername.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'passwordEt'", MyPassWord.class);
    // Clickable views are found and cast in separate steps so the raw View can be kept for
    // clearing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.login_forget_psw_tv, "field 'forgetPswTv' and method 'onViewClicked'");
    target.forgetPswTv = Utils.castView(view, R.id.login_forget_psw_tv, "field 'forgetPswTv'", TextView.class);
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_regist_tv, "field 'registTv' and method 'onViewClicked'");
    target.registTv = Utils.castView(view, R.id.login_regist_tv, "field 'registTv'", TextView.class);
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_phone_btn, "field 'loginBtn'", TextView.class);
    view7f09033d = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id to choose
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back_img, "field 'loginBackImg' and method 'onViewClicked'");
    target.loginBackImg = Utils.castView(view, R.id.login_back_img, "field 'loginBackImg'", ImageView.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The visibility toggle and code field need only field binding; the activity registers the
    // toggle's own check listener itself.
    target.visibleView = Utils.findRequiredViewAsType(source, R.id.login_password_visibleView, "field 'visibleView'", VisibleView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'codeEt'", AppVerification.class);
    view = Utils.findRequiredView(source, R.id.login_phone_getverification, "field 'getverification' and method 'onViewClicked'");
    target.getverification = Utils.castView(view, R.id.login_phone_getverification, "field 'getverification'", AppGetVerification.class);
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A null target means unbind has already run, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.passwordEt = null;
    target.forgetPswTv = null;
    target.registTv = null;
    target.loginBtn = null;
    target.loginBackImg = null;
    target.visibleView = null;
    target.codeEt = null;
    target.getverification = null;

    // Removing listeners keeps a late click from calling onViewClicked on an activity whose fields
    // are now null.
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
  }
}
