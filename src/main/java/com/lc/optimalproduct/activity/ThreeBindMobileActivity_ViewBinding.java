/*
 * Binds five views of ThreeBindMobileActivity by id under a root view and sends taps on the code
 * button and the bind button to its onViewClicked, where the view id picks the action. unbind
 * nulls those fields, detaches both listeners, and throws if called a second time.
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

public class ThreeBindMobileActivity_ViewBinding implements Unbinder {
  private ThreeBindMobileActivity target;

  private View view7f09054b;

  private View view7f090549;

  public ThreeBindMobileActivity_ViewBinding(ThreeBindMobileActivity target) {
    // The decor view is the root, so the content view must already be set. The activity binds in
    // onAsyLayoutInit, after setContentViewAsy.
    this(target, target.getWindow().getDecorView());
  }

  public ThreeBindMobileActivity_ViewBinding(final ThreeBindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.three_bind_phone_et, "field 'phoneEt'", AppUsername.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.three_bind_code_et, "field 'codeEt'", AppVerification.class);
    view = Utils.findRequiredView(source, R.id.three_bind_getverification, "field 'getverification' and method 'onViewClicked'");
    // The code button is cast to AppGetVerification, whose startCountDown the activity calls after
    // a code request succeeds.
    target.getverification = Utils.castView(view, R.id.three_bind_getverification, "field 'getverification'", AppGetVerification.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.threeXyTv = Utils.findRequiredViewAsType(source, R.id.three_xy_tv, "field 'threeXyTv'", TextView.class);
    // Both clickable views are kept in fields here so that unbind can clear their listeners, each
    // of which holds the activity.
    view = Utils.findRequiredView(source, R.id.three_bind_btn, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.three_bind_btn, "field 'bindBtn'", TextView.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThreeBindMobileActivity target = this.target;
    // target is cleared first, so a repeated call fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.getverification = null;
    target.threeXyTv = null;
    target.bindBtn = null;

    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
  }
}
