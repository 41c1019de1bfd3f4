/*
 * Finds the refund-apply screen's views inside a source view, stores them in the
 * RefundApplyActivity's fields, and sends clicks on the goods layout and the apply button to the
 * activity's onViewClicked. The constructor has to run before the activity reads any of those
 * fields. unbind undoes the work: it nulls every field it set and detaches both listeners. unbind
 * works only once, because a second call finds target null and throws.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear its fields; null here means the bindings are already
   * cleared.
   */
  private RefundApplyActivity target;

  /**
   * Kept only so unbind can detach the listener set on the apply button.
   */
  private View view7f090489;

  /**
   * Kept only so unbind can detach the listener set on the goods layout.
   */
  private View view7f090485;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public RefundApplyActivity_ViewBinding(RefundApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not of the given class, this throws, and the error names
    // the quoted field.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.refund_Goods_img, "field 'goodsImg'", RoundedImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.refund_Goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsDescribeTv = Utils.findRequiredViewAsType(source, R.id.refund_Goods_describe_tv, "field 'goodsDescribeTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_Goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.refund_Goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.goodsAttrTv = Utils.findRequiredViewAsType(source, R.id.refund_Goods_attr_tv, "field 'goodsAttrTv'", TextView.class);
    // The goods layout is looked up once and used twice: it is cast into the field and it also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.refund_Goods_layout, "field 'goodsLayout' and method 'onViewClicked'");
    target.goodsLayout = Utils.castView(view, R.id.refund_Goods_layout, "field 'goodsLayout'", LinearLayout.class);
    view7f090485 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the goods layout from the apply button
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.refund_message_et, "field 'messageEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.refund_apply_tv, "field 'refundApplyTv' and method 'onViewClicked'");
    target.refundApplyTv = Utils.castView(view, R.id.refund_apply_tv, "field 'refundApplyTv'", TextView.class);
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundApplyActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on an activity that is
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsNameTv = null;
    target.goodsDescribeTv = null;
    target.goodsPriceTv = null;
    target.goodsNumberTv = null;
    target.goodsAttrTv = null;
    target.goodsLayout = null;
    target.totalPriceTv = null;
    target.messageEt = null;
    target.refundApplyTv = null;
    target.recyclerView = null;

    // Uses the saved view references because the activity's fields were nulled just above.
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
  }
}
