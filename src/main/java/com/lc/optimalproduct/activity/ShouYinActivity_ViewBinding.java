/*
 * Connects a ShouYinActivity's payment-screen views to its fields and sends taps on five of them
 * to its single onViewClicked handler. The constructor looks up each view by resource id under a
 * source view, casts it to the field's declared type and stores it on the target. It also keeps
 * the clickable views in its own fields so that unbind can detach their listeners. unbind is meant
 * to run once after binding: it nulls every target field and listener, and a second call throws.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class ShouYinActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private ShouYinActivity target;

  /**
   * Each of the five View fields holds a view that was given a click listener. They are kept only
   * so unbind can remove those listeners.
   */
  private View view7f090528;

  private View view7f09052b;

  private View view7f090526;

  private View view7f090527;

  private View view7f0900cd;

  /**
   * The window's decor view is the lookup root, so the activity's content view must already be
   * set, or the required lookups below fail.
   */
  public ShouYinActivity_ViewBinding(ShouYinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouYinActivity_ViewBinding(final ShouYinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted text only names the field in that error message.
    target.wxCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_wx_checkbox, "field 'wxCheckbox'", CheckBox.class);
    // Clickable views are first fetched as a plain View and then cast in a separate step. This
    // lets the same reference be stored on the target and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.syt_pay_wx_layout, "field 'sytPayWxLayout' and method 'onViewClicked'");
    target.sytPayWxLayout = Utils.castView(view, R.id.syt_pay_wx_layout, "field 'sytPayWxLayout'", LinearLayout.class);
    view7f090528 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // dispatched, so a quick double tap reaches onViewClicked once. All five listeners call the
    // same method, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_zfb_checkbox, "field 'zfbCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.syt_zfb_pay_layout, "field 'zfbPayLayout' and method 'onViewClicked'");
    target.zfbPayLayout = Utils.castView(view, R.id.syt_zfb_pay_layout, "field 'zfbPayLayout'", LinearLayout.class);
    view7f09052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_bank_checkbox, "field 'bankCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.syt_bank_pay_layout, "field 'bankPayLayout' and method 'onViewClicked'");
    target.bankPayLayout = Utils.castView(view, R.id.syt_bank_pay_layout, "field 'bankPayLayout'", LinearLayout.class);
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get only a field and no listener, so unbind has nothing to detach for them.
    target.sytBankNameTv = Utils.findRequiredViewAsType(source, R.id.syt_bank_name_tv, "field 'sytBankNameTv'", TextView.class);
    target.sytBackCardNumberTv = Utils.findRequiredViewAsType(source, R.id.syt_back_card_number_tv, "field 'sytBackCardNumberTv'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.syt_bank_layout, "field 'bankLayout'", LinearLayout.class);
    target.balancePriceTv = Utils.findRequiredViewAsType(source, R.id.syt_balance_price_tv, "field 'balancePriceTv'", TextView.class);
    target.balanceCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_balance_checkbox, "field 'balanceCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.syt_pay_qb_layout, "field 'qbLayout' and method 'onViewClicked'");
    target.qbLayout = Utils.castView(view, R.id.syt_pay_qb_layout, "field 'qbLayout'", LinearLayout.class);
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom pay button follows the same pattern as the payment layouts, but it is cast to
    // TextView instead of LinearLayout.
    view = Utils.findRequiredView(source, R.id.bottom_pay_tv, "field 'bottomPayTv' and method 'onViewClicked'");
    target.bottomPayTv = Utils.castView(view, R.id.bottom_pay_tv, "field 'bottomPayTv'", TextView.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseLeftImg = Utils.findRequiredViewAsType(source, R.id.base_left_img, "field 'baseLeftImg'", ImageView.class);
    target.baseLeftClick = Utils.findRequiredViewAsType(source, R.id.base_left_click, "field 'baseLeftClick'", LinearLayout.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_total_price_tv, "field 'totalPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a second call throws
    // IllegalStateException before it touches any view.
    ShouYinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.wxCheckbox = null;
    target.sytPayWxLayout = null;
    target.zfbCheckbox = null;
    target.zfbPayLayout = null;
    target.bankCheckbox = null;
    target.bankPayLayout = null;
    target.sytBankNameTv = null;
    target.sytBackCardNumberTv = null;
    target.bankLayout = null;
    target.balancePriceTv = null;
    target.balanceCheckbox = null;
    target.qbLayout = null;
    target.bottomPayTv = null;
    target.baseLeftImg = null;
    target.baseLeftClick = null;
    target.totalPriceTv = null;

    // The listeners are removed because each anonymous listener holds the activity as target, and
    // the views would otherwise keep the activity reachable.
    view7f090528.setOnClickListener(null);
    view7f090528 = null;
    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
  }
}
