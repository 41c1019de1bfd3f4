/*
 * Binds GoodsAttrDialog's views in the ButterKnife style. The binding constructor looks up each
 * required view by id in the source view, assigns it to the target's field, and attaches
 * debouncing click listeners to the close, add and buy views. All three listeners forward to the
 * same onViewClicked. The clickable views are also kept here so that unbind can detach their
 * listeners after clearing the target's fields. unbind may run only once per binding.
 */
package com.lc.optimalproduct.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.CalculateView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsAttrDialog_ViewBinding implements Unbinder {
  private GoodsAttrDialog target;

  /**
   * Kept only so unbind can detach this view's click listener. The target's own closeImg field is
   * cleared separately.
   */
  private View closeImgClickView;

  private View addTvClickView;

  private View buyTvClickView;

  @UiThread
  public GoodsAttrDialog_ViewBinding(GoodsAttrDialog target) {
    // Searches the dialog window's decor view, so views are found only after the dialog's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAttrDialog_ViewBinding(final GoodsAttrDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.dialog_attr_goods_img, "field 'goodsImg'", RoundedImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.dialog_attr_price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.dialog_attr_old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.dialog_attr_describe_tv, "field 'describeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_attr_close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.dialog_attr_close_img, "field 'closeImg'", ImageView.class);
    closeImgClickView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks. All three clickable views
    // call the same onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calculateView = Utils.findRequiredViewAsType(source, R.id.dialog_attr_calculateView, "field 'calculateView'", CalculateView.class);
    view = Utils.findRequiredView(source, R.id.dialog_attr_add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.dialog_attr_add_tv, "field 'addTv'", TextView.class);
    addTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_attr_buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.dialog_attr_buy_tv, "field 'buyTv'", TextView.class);
    buyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attr_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsAttrDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.describeTv = null;
    target.closeImg = null;
    target.calculateView = null;
    target.addTv = null;
    target.buyTv = null;
    target.recyclerView = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the dialog.
    closeImgClickView.setOnClickListener(null);
    closeImgClickView = null;
    addTvClickView.setOnClickListener(null);
    addTvClickView = null;
    buyTvClickView.setOnClickListener(null);
    buyTvClickView = null;
  }
}
