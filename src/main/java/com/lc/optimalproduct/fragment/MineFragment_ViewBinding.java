/*
 * Connects MineFragment to its inflated layout. The constructor looks up every bound id in the
 * source view and stores each result in the fragment's field. It also attaches a debounced click
 * listener, which forwards to onViewClicked, to each of the ten clickable views. unbind reverses
 * this by nulling the fragment's fields and removing those listeners, and it may succeed only once
 * per instance. An instance of this class is the Unbinder that MineFragment keeps from
 * onCreateView and releases in onDestroyView.
 */
package com.lc.optimalproduct.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  private View view7f09039f;

  private View view7f0903a2;

  private View view7f09039b;

  private View view7f09039d;

  private View view7f09039e;

  private View view7f090397;

  private View view7f090394;

  private View view7f090390;

  private View view7f0903a4;

  private View view7f09038f;

  /**
   * Runs once per bind. If a view id is missing from the layout, or the view has another type, the
   * lookup throws with the field named in the message. A layout change that drops an id therefore
   * fails here, not later as a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.baseLeftClick = Utils.findRequiredViewAsType(source, R.id.base_left_click, "field 'baseLeftClick'", LinearLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // Click views are first found as plain View and then cast to the field's type. The message
    // names both the field and the click method, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.my_order_pay_layout, "field 'myOrderPayLayout' and method 'onViewClicked'");
    target.myOrderPayLayout = Utils.castView(view, R.id.my_order_pay_layout, "field 'myOrderPayLayout'", LinearLayout.class);
    view7f09039f = view;
    // The listener forwards to onViewClicked, which branches on the view's id. The debouncing base
    // ignores further clicks until it re-enables itself after the current one, so a quick double
    // tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining click view follows the same pattern: find, cast, keep in its own field, and
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.my_order_take_layout, "field 'myOrderTakeLayout' and method 'onViewClicked'");
    target.myOrderTakeLayout = Utils.castView(view, R.id.my_order_take_layout, "field 'myOrderTakeLayout'", LinearLayout.class);
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_after_layout, "field 'myOrderAfterLayout' and method 'onViewClicked'");
    target.myOrderAfterLayout = Utils.castView(view, R.id.my_order_after_layout, "field 'myOrderAfterLayout'", LinearLayout.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are assigned directly with a typed lookup and get no listener.
    target.myOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.my_order_price_tv, "field 'myOrderPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_layout, "field 'myOrderLayout' and method 'onViewClicked'");
    target.myOrderLayout = Utils.castView(view, R.id.my_order_layout, "field 'myOrderLayout'", LinearLayout.class);
    view7f09039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.my_member_price_tv, "field 'myMemberPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_member_layout, "field 'myOrderMemberLayout' and method 'onViewClicked'");
    target.myOrderMemberLayout = Utils.castView(view, R.id.my_order_member_layout, "field 'myOrderMemberLayout'", LinearLayout.class);
    view7f09039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myMemberNumTv = Utils.findRequiredViewAsType(source, R.id.my_member_num_tv, "field 'myMemberNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_member_layout, "field 'myMemberLayout' and method 'onViewClicked'");
    target.myMemberLayout = Utils.castView(view, R.id.my_member_layout, "field 'myMemberLayout'", LinearLayout.class);
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener here, because MineFragment sets its own in onActivityCreated.
    target.commissionCheckbox = Utils.findRequiredViewAsType(source, R.id.my_commission_checkbox, "field 'commissionCheckbox'", CheckBox.class);
    target.myCommissionPriceTv = Utils.findRequiredViewAsType(source, R.id.my_commission_price_tv, "field 'myCommissionPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_commission_layout, "field 'myCommissionLayout' and method 'onViewClicked'");
    target.myCommissionLayout = Utils.castView(view, R.id.my_commission_layout, "field 'myCommissionLayout'", LinearLayout.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_layout, "field 'myAddressLayout' and method 'onViewClicked'");
    target.myAddressLayout = Utils.castView(view, R.id.my_address_layout, "field 'myAddressLayout'", LinearLayout.class);
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_layout, "field 'myServiceLayout' and method 'onViewClicked'");
    target.myServiceLayout = Utils.castView(view, R.id.my_service_layout, "field 'myServiceLayout'", LinearLayout.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_account_tv is the one clickable view cast to TextView rather than LinearLayout;
    // onViewClicked opens the settings screen for it.
    view = Utils.findRequiredView(source, R.id.my_account_tv, "field 'myAccountTv' and method 'onViewClicked'");
    target.myAccountTv = Utils.castView(view, R.id.my_account_tv, "field 'myAccountTv'", TextView.class);
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'avatarImg'", RoundedImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.my_nickname_tv, "field 'nicknameTv'", TextView.class);
    target.useridTv = Utils.findRequiredViewAsType(source, R.id.my_userid_tv, "field 'useridTv'", TextView.class);
    target.myOrderPayNumTv = Utils.findRequiredViewAsType(source, R.id.my_order_pay_num_tv, "field 'myOrderPayNumTv'", TextView.class);
    target.myOrderTakeNumTv = Utils.findRequiredViewAsType(source, R.id.my_order_take_num_tv, "field 'myOrderTakeNumTv'", TextView.class);
    target.myOrderAfterNumTv = Utils.findRequiredViewAsType(source, R.id.my_order_after_num_tv, "field 'myOrderAfterNumTv'", TextView.class);
    target.baseRightImg = Utils.findRequiredViewAsType(source, R.id.base_right_img, "field 'baseRightImg'", ImageView.class);
    target.baseRedTv = Utils.findRequiredViewAsType(source, R.id.base_right_red_tv, "field 'baseRedTv'", TextView.class);
    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.my_grade_name_tv, "field 'gradeNameTv'", TextView.class);
    target.baseRightClick = Utils.findRequiredViewAsType(source, R.id.base_right_click, "field 'baseRightClick'", LinearLayout.class);
    // The refresh layout is bound like any display view. Its refresh listener is set in
    // MineFragment.onActivityCreated.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  /**
   * Clears the fragment's fields first and the click listeners second. Afterwards, MineFragment's
   * onSuccess and onEnd find no view through their getView() checks.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance no longer refers to the fragment.
    this.target = null;

    // Every @BindView field is reset, including those without a click listener, so the fragment
    // holds no view after onDestroyView.
    target.baseLeftClick = null;
    target.baseTitle = null;
    target.myOrderPayLayout = null;
    target.myOrderTakeLayout = null;
    target.myOrderAfterLayout = null;
    target.myOrderPriceTv = null;
    target.myOrderLayout = null;
    target.myMemberPriceTv = null;
    target.myOrderMemberLayout = null;
    target.myMemberNumTv = null;
    target.myMemberLayout = null;
    target.commissionCheckbox = null;
    target.myCommissionPriceTv = null;
    target.myCommissionLayout = null;
    target.myAddressLayout = null;
    target.myServiceLayout = null;
    target.myAccountTv = null;
    target.avatarImg = null;
    target.nicknameTv = null;
    target.useridTv = null;
    target.myOrderPayNumTv = null;
    target.myOrderTakeNumTv = null;
    target.myOrderAfterNumTv = null;
    target.baseRightImg = null;
    target.baseRedTv = null;
    target.gradeNameTv = null;
    target.baseRightClick = null;
    target.smartRefreshLayout = null;
    target.scroll_view = null;

    // Removing each listener drops the view's reference to the anonymous listener, and with it the
    // listener's reference to the fragment.
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
  }
}
