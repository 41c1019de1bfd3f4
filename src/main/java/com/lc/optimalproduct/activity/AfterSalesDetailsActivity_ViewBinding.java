/*
 * Connects AfterSalesDetailsActivity to its layout. Each annotated field is looked up by id under
 * a root view and assigned. The cancel and apply views also receive click listeners that forward
 * to onViewClicked. unbind reverses all of this: it nulls every field, detaches both listeners and
 * refuses a second call. The activity must therefore be bound before its callbacks touch these
 * views.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AfterSalesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which nulls it to mark the binding as cleared.
   */
  private AfterSalesDetailsActivity target;

  /**
   * The two clickable views are held separately from the target fields so unbind can still remove
   * their listeners.
   */
  private View cancleView;
  private View applyView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public AfterSalesDetailsActivity_ViewBinding(AfterSalesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesDetailsActivity_ViewBinding(final AfterSalesDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so a layout change shows up immediately at bind time.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.after_order_status_tv, "field 'statusTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.after_details_username_tv, "field 'usernameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.after_details_phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.after_details_address_tv, "field 'addressTv'", TextView.class);
    target.refundUsernameTv = Utils.findRequiredViewAsType(source, R.id.after_refund_username_tv, "field 'refundUsernameTv'", TextView.class);
    target.refundPhoneTv = Utils.findRequiredViewAsType(source, R.id.after_refund_phone_tv, "field 'refundPhoneTv'", TextView.class);
    target.refundAddressTv = Utils.findRequiredViewAsType(source, R.id.after_refund_address_tv, "field 'refundAddressTv'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.item_after_Goods_img, "field 'goodsImg'", RoundedImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.item_after_Goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsAttrTv = Utils.findRequiredViewAsType(source, R.id.item_after_Goods_attr_tv, "field 'goodsAttrTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.item_after_Goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.item_after_Goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.item_after_Goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.item_after_Goods_total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.logisticsNameEt = Utils.findRequiredViewAsType(source, R.id.item_refund_logistics_name_et, "field 'logisticsNameEt'", EditText.class);
    target.logisticsNumberEt = Utils.findRequiredViewAsType(source, R.id.item_refund_logistics_number_et, "field 'logisticsNumberEt'", EditText.class);
    // The view is fetched untyped first because it serves both as the cancleTv field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.item_refund_cancle_tv, "field 'cancleTv' and method 'onViewClicked'");
    target.cancleTv = Utils.castView(view, R.id.item_refund_cancle_tv, "field 'cancleTv'", TextView.class);
    cancleView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_refund_apply_tv, "field 'applyTv' and method 'onViewClicked'");
    target.applyTv = Utils.castView(view, R.id.item_refund_apply_tv, "field 'applyTv'", TextView.class);
    applyView = view;
    // Same forwarding as for cancel. onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.item_refund_logistics_layout, "field 'logisticsLayout'", LinearLayout.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.item_refund_apply_layout, "field 'applyLayout'", LinearLayout.class);
    target.setTv = Utils.findRequiredViewAsType(source, R.id.set_tv, "field 'setTv'", TextView.class);
    target.logisticsNameLayout = Utils.findRequiredViewAsType(source, R.id.logistics_name_layout, "field 'logisticsNameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesDetailsActivity target = this.target;
    // A second unbind fails here instead of silently clearing a binding that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.usernameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.refundUsernameTv = null;
    target.refundPhoneTv = null;
    target.refundAddressTv = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.goodsAttrTv = null;
    target.goodsPriceTv = null;
    target.goodsNumberTv = null;
    target.goodsLayout = null;
    target.totalPriceTv = null;
    target.logisticsNameEt = null;
    target.logisticsNumberEt = null;
    target.cancleTv = null;
    target.applyTv = null;
    target.logisticsLayout = null;
    target.applyLayout = null;
    target.setTv = null;
    target.logisticsNameLayout = null;

    // Removing the listeners releases their reference to the activity held through the anonymous
    // classes.
    cancleView.setOnClickListener(null);
    cancleView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
