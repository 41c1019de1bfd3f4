/*
 * Fills CommissionActivity's annotated fields from views found under a root, and routes taps on
 * six of them to onViewClicked. The constructor resolves each id, casts the view to the field's
 * type and stores it in the activity. The six clickable views are also kept here, so unbind can
 * remove their listeners. The balance text, both checkboxes, the refresh layout and the four
 * amount views get no listener from this class. unbind clears all fourteen fields and the six
 * listeners, and may run only once.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  /**
   * One field per click target. They hold the clicked views themselves, so unbind can detach
   * listeners after the activity's fields are nulled.
   */
  private View withdrawalRuleView;
  private View toWithdrawalView;
  private View toDetailsView;
  private View performanceView;
  private View earningsView;
  private View withdrawalView;

  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // With only the activity given, the decor view is the root, so each id is searched for in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with a message naming the field, so
    // layout mismatches fail at bind time instead of later.
    target.withdrawalPriceTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_price_tv, "field 'withdrawalPriceTv'", TextView.class);
    target.eyeCheckbox = Utils.findRequiredViewAsType(source, R.id.eye_checkbox, "field 'eyeCheckbox'", CheckBox.class);
    // A view that is both a field and a click target is found once, then cast and stored, and that
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.withdrawal_rule_tv, "field 'withdrawalRuleTv' and method 'onViewClicked'");
    target.withdrawalRuleTv = Utils.castView(view, R.id.withdrawal_rule_tv, "field 'withdrawalRuleTv'", TextView.class);
    withdrawalRuleView = view;
    // Debouncing drops a click that arrives while a previous one is still pending, so a quick
    // double tap on withdraw reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_withdrawal_tv, "field 'toWithdrawalTv' and method 'onViewClicked'");
    target.toWithdrawalTv = Utils.castView(view, R.id.to_withdrawal_tv, "field 'toWithdrawalTv'", TextView.class);
    toWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_details_tv, "field 'toDetailsTv' and method 'onViewClicked'");
    target.toDetailsTv = Utils.castView(view, R.id.to_details_tv, "field 'toDetailsTv'", TextView.class);
    toDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound as a field only; its listener is set in the activity.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commission_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.performance_layout, "field 'performanceLayout' and method 'onViewClicked'");
    target.performanceLayout = Utils.castView(view, R.id.performance_layout, "field 'performanceLayout'", FrameLayout.class);
    performanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earnings_layout, "field 'earningsLayout' and method 'onViewClicked'");
    target.earningsLayout = Utils.castView(view, R.id.earnings_layout, "field 'earningsLayout'", FrameLayout.class);
    earningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_layout, "field 'withdrawalLayout' and method 'onViewClicked'");
    target.withdrawalLayout = Utils.castView(view, R.id.withdrawal_layout, "field 'withdrawalLayout'", FrameLayout.class);
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advPriceTv = Utils.findRequiredViewAsType(source, R.id.adv_price_tv, "field 'advPriceTv'", TextView.class);
    target.agencyPriceTv = Utils.findRequiredViewAsType(source, R.id.agency_price_tv, "field 'agencyPriceTv'", TextView.class);
    // otherTv is bound through the province_other_tv id, so the field and its id carry different
    // names when tracing layout changes.
    target.otherTv = Utils.findRequiredViewAsType(source, R.id.province_other_tv, "field 'otherTv'", TextView.class);
    target.provincePriceTv = Utils.findRequiredViewAsType(source, R.id.province_price_tv, "field 'provincePriceTv'", TextView.class);
    // montheyeCheckbox is bound through the commission_checkbox id.
    target.montheyeCheckbox = Utils.findRequiredViewAsType(source, R.id.commission_checkbox, "field 'montheyeCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CommissionActivity target = this.target;
    // A repeated unbind throws instead of working on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.withdrawalPriceTv = null;
    target.eyeCheckbox = null;
    target.withdrawalRuleTv = null;
    target.toWithdrawalTv = null;
    target.toDetailsTv = null;
    target.smartRefreshLayout = null;
    target.performanceLayout = null;
    target.earningsLayout = null;
    target.withdrawalLayout = null;
    target.advPriceTv = null;
    target.agencyPriceTv = null;
    target.otherTv = null;
    target.provincePriceTv = null;
    target.montheyeCheckbox = null;

    // Removing the listeners drops the forwarding listeners, which hold a reference to the
    // activity.
    withdrawalRuleView.setOnClickListener(null);
    withdrawalRuleView = null;
    toWithdrawalView.setOnClickListener(null);
    toWithdrawalView = null;
    toDetailsView.setOnClickListener(null);
    toDetailsView = null;
    performanceView.setOnClickListener(null);
    performanceView = null;
    earningsView.setOnClickListener(null);
    earningsView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
