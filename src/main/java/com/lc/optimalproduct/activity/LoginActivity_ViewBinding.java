/*
 * ButterKnife binding for LoginActivity. The constructor finds the three views in the given root,
 * stores them in the activity's fields and sends their clicks to onViewClicked through debouncing
 * listeners. Each view is also kept here so unbind can remove its listener and drop the
 * references; a second unbind throws.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090338;

  private View view7f090341;

  private View view7f09033d;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be inflated when the
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and this description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.login_back_img, "field 'loginBackImg' and method 'onViewClicked'");
    target.loginBackImg = Utils.castView(view, R.id.login_back_img, "field 'loginBackImg'", ImageView.class);
    view7f090338 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_btn, "field 'loginWxBtn' and method 'onViewClicked'");
    target.loginWxBtn = Utils.castView(view, R.id.login_wx_btn, "field 'loginWxBtn'", FrameLayout.class);
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_btn, "field 'loginPhoneBtn' and method 'onViewClicked'");
    target.loginPhoneBtn = Utils.castView(view, R.id.login_phone_btn, "field 'loginPhoneBtn'", FrameLayout.class);
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBackImg = null;
    target.loginWxBtn = null;
    target.loginPhoneBtn = null;

    // Removing the listeners keeps late clicks from reaching an activity that has been released.
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
  }
}
