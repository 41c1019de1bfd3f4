/*
 * Finds the registration screen's views inside a source view and assigns them to the
 * RegistActivity's fields. It attaches click listeners to the get-code button, the register
 * button, the back image and the agreement text, and all four forward to the activity's single
 * onViewClicked. unbind nulls every field and detaches the four listeners. A second unbind throws
 * because target is already null.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.CheckBox;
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

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity for unbind; a null value marks the bindings as cleared.
   */
  private RegistActivity target;

  /**
   * Each of these four fields keeps a clicked view so unbind can remove its listener after the
   * activity's fields are nulled.
   */
  private View view7f090491;

  private View view7f090495;

  private View view7f090078;

  private View view7f090490;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be in
    // place already.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, and the message names the field.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.regist_phone_et, "field 'phoneEt'", AppUsername.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.regist_code_et, "field 'codeEt'", AppVerification.class);
    // The view is fetched once, then both cast into the field and given a listener, so the field
    // and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.regist_phone_getverification, "field 'getverification' and method 'onViewClicked'");
    target.getverification = Utils.castView(view, R.id.regist_phone_getverification, "field 'getverification'", AppGetVerification.class);
    view7f090495 = view;
    // The debouncing listener ignores rapid repeat taps, which keeps one tap from sending two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field gets no listener; the activity drives its masking through visibleView.
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.regist_password_et, "field 'passwordEt'", MyPassWord.class);
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", TextView.class);
    view7f090491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_back_img, "field 'registBackImg' and method 'onViewClicked'");
    target.registBackImg = Utils.castView(view, R.id.regist_back_img, "field 'registBackImg'", ImageView.class);
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The visibility toggle and the agreement checkbox are bound without listeners. The activity
    // reads the checkbox state only when register is pressed.
    target.visibleView = Utils.findRequiredViewAsType(source, R.id.password_visibleView, "field 'visibleView'", VisibleView.class);
    target.agreeCheckbox = Utils.findRequiredViewAsType(source, R.id.regist_agree_checkbox, "field 'agreeCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onViewClicked'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // Rejects a second unbind instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.getverification = null;
    target.passwordEt = null;
    target.registBtn = null;
    target.registBackImg = null;
    target.visibleView = null;
    target.agreeCheckbox = null;
    target.agreeTv = null;

    // The listeners are removed through the saved references, since the activity fields holding
    // the same views are already null.
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
