/*
 * Connects ChangePhoneActivity's annotated fields to views found under a root, and forwards taps
 * on the verification button and the save text to onViewClicked. The constructor resolves each id
 * and stores the cast view in the activity. It also keeps the two clickable views, so that unbind
 * can detach their listeners and null every field. unbind may run only once.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View getverificationView;
  private View saveView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.change_username_et, "field 'phoneEt'", AppUsername.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.change_code_et, "field 'codeEt'", AppVerification.class);
    view = Utils.findRequiredView(source, R.id.change_phone_getverification, "field 'getverification' and method 'onViewClicked'");
    target.getverification = Utils.castView(view, R.id.change_phone_getverification, "field 'getverification'", AppGetVerification.class);
    getverificationView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still pending, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.account_save_tv, "field 'saveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws here rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.getverification = null;
    target.saveTv = null;

    getverificationView.setOnClickListener(null);
    getverificationView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
