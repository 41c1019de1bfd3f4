/*
 * Shows one after-sales record and lets the user act on it. The record is fetched by order-goods
 * id when the layout is ready, and the result fills the buyer address, the return address, the
 * goods block and the status. The same id drives the cancel request. The reid taken from the
 * loaded goods drives the logistics submission. The logistics form is shown only when the loaded
 * record allows it. A successful cancel or submission closes the screen, and a cancel also posts
 * refresh events for other screens.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.AfterRefundLogisticsPost;
import com.lc.optimalproduct.conn.AfterSalesDetailsPost;
import com.lc.optimalproduct.conn.RefundCancleMoneyPost;
import com.lc.optimalproduct.dialog.AffirmDialog;
import com.lc.optimalproduct.entity.AfterDetailsResult;
import com.lc.optimalproduct.entity.UserAddressData;
import com.lc.optimalproduct.eventbus.MyDataEvent;
import com.lc.optimalproduct.eventbus.OrderDataEvent;
import com.lc.optimalproduct.eventbus.RefundCancleEvent;
import com.lc.optimalproduct.popup.LogisticsCompanyPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AfterSalesDetailsActivity extends BaseActivity {

  @BindView(R.id.after_order_status_tv)
  TextView statusTv;
  @BindView(R.id.after_details_username_tv)
  TextView usernameTv;
  @BindView(R.id.after_details_phone_tv)
  TextView phoneTv;
  @BindView(R.id.after_details_address_tv)
  TextView addressTv;
  @BindView(R.id.after_refund_username_tv)
  TextView refundUsernameTv;
  @BindView(R.id.after_refund_phone_tv)
  TextView refundPhoneTv;
  @BindView(R.id.after_refund_address_tv)
  TextView refundAddressTv;
  @BindView(R.id.item_after_Goods_img)
  RoundedImageView goodsImg;
  @BindView(R.id.item_after_Goods_name_tv)
  TextView goodsNameTv;
  @BindView(R.id.item_after_Goods_attr_tv)
  TextView goodsAttrTv;
  @BindView(R.id.item_after_Goods_price_tv)
  TextView goodsPriceTv;
  @BindView(R.id.item_after_Goods_number_tv)
  TextView goodsNumberTv;
  @BindView(R.id.item_after_Goods_layout)
  LinearLayout goodsLayout;
  @BindView(R.id.item_after_Goods_total_price_tv)
  TextView totalPriceTv;
  @BindView(R.id.item_refund_logistics_name_et)
  EditText logisticsNameEt;
  @BindView(R.id.item_refund_logistics_number_et)
  EditText logisticsNumberEt;
  @BindView(R.id.item_refund_cancle_tv)
  TextView cancleTv;
  @BindView(R.id.item_refund_apply_tv)
  TextView applyTv;
  @BindView(R.id.item_refund_logistics_layout)
  LinearLayout logisticsLayout;
  @BindView(R.id.item_refund_apply_layout)
  LinearLayout applyLayout;
  @BindView(R.id.set_tv)
  TextView setTv;
  @BindView(R.id.logistics_name_layout)
  FrameLayout logisticsNameLayout;
  /**
   * Set once from the launching Intent and reused as the key for both the detail request and the
   * cancel request.
   */
  private int ogid;
  /**
   * Holds 0 until the detail response arrives, so a logistics submission sent earlier would carry
   * 0.
   */
  private int reid;
  private LogisticsCompanyPopup popup;
  private List<String> stringList = new ArrayList<>();
  /**
   * Only a response with code 0 updates the screen. Each section is filled only when its part of
   * the data is non-null, so missing sections keep their layout defaults.
   */
  private AfterSalesDetailsPost detailsPost = new AfterSalesDetailsPost(new AsyCallBack<AfterDetailsResult>() {
    @Override
    public void onSuccess(String toast, int what, AfterDetailsResult info) throws Exception {
      if (info.code == 0) {
        stringList.clear();
        if (info.data.address != null) {
          usernameTv.setText("收货人:" + info.data.address.name);
          phoneTv.setText(info.data.address.mobile);
          addressTv.setText("收货地址:" + info.data.address.address);
        }
        if (info.data.refund_address != null) {
          refundUsernameTv.setText("收货人:" + info.data.refund_address.name);
          refundPhoneTv.setText(info.data.refund_address.mobile);
          refundAddressTv.setText("收货地址:" + info.data.refund_address.address);
        }
        if (info.data.good != null) {
          // An is_show_num of 0 hides both the logistics input block and the apply block together.
          // Any other value shows them.
          logisticsLayout.setVisibility(info.data.good.is_show_num == 0 ? View.GONE : View.VISIBLE);
          applyLayout.setVisibility(info.data.good.is_show_num == 0 ? View.GONE : View.VISIBLE);
          // Saved so the apply button can refer to this refund record without reloading it.
          reid = info.data.good.id;
          statusTv.setText(info.data.good.refund_status_text);
          // goods_img is a path that is appended to a fixed host prefix to form the image address.
          GlideLoader.getInstance().get(context, "http://shop.example" + info.data.good.goods_img, goodsImg);
          goodsNameTv.setText(info.data.good.goods_name);
          goodsAttrTv.setText(info.data.good.goods_attr);
          goodsPriceTv.setText(info.data.good.goods_price);
          // A count of 2 is displayed as "×2", and a goods_amount of 59.00 as "¥59.00".
          goodsNumberTv.setText("×" + info.data.good.goods_num);
          totalPriceTv.setText("¥" + info.data.good.goods_amount);
        }
      }
    }
  });
  private UserAddressData userAddressDatas;
  /**
   * The server message is toasted whatever the code. Only code 0 finishes the activity.
   */
  private AfterRefundLogisticsPost logisticsPost = new AfterRefundLogisticsPost(new AsyCallBack<BaseModle>() {
    @Override
    public void onSuccess(String toast, int what, BaseModle info) throws Exception {
      ToastUtils.showShort(info.msg);
      if (info.code == 0) {
        finish();
      }
    }
  });
  private RefundCancleMoneyPost refundCanclePost = new RefundCancleMoneyPost(new AsyCallBack<BaseModle>() {
    @Override
    public void onSuccess(String toast, int what, BaseModle info) throws Exception {
      ToastUtils.showShort(info.msg);
      if (info.code == 0) {
        // These three events are posted before finish() so that subscribed list and profile
        // screens can refresh to reflect the cancelled request.
        EventBus.getDefault().post(new RefundCancleEvent());
        EventBus.getDefault().post(new OrderDataEvent(0));
        EventBus.getDefault().post(new MyDataEvent());
        finish();
      }
    }
  });
  private AffirmDialog affirmDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAsy(R.layout.activity_after_sales_details_layout);
  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    setTitleName(getResources().getString(R.string.after_sales_details));
    // The caller must put ogid as a decimal string extra. Integer.valueOf throws
    // NumberFormatException for a missing or non-numeric value.
    ogid = Integer.valueOf(getIntent().getStringExtra("ogid"));
    detailsPost.ogid = ogid;
    detailsPost.execute();
  }

  @OnClick({R.id.item_refund_cancle_tv, R.id.item_refund_apply_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.item_refund_cancle_tv:
        // The cancel request is sent only from onAffirm. Declining leaves the record untouched.
        affirmDialog = new AffirmDialog(context, "您确定要取消退换货吗？") {
          @Override
          public void onAffirm() {
            refundCanclePost.ogid = String.valueOf(ogid);
            refundCanclePost.execute();
          }

          @Override
          public void onCancle() {

          }
        };
        affirmDialog.show();
        break;
      case R.id.item_refund_apply_tv:
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String deliveryName = logisticsNameEt.getText().toString().trim();
        String deliveryNum = logisticsNumberEt.getEditableText().toString().trim();
        // The name is checked before the number. Each failed check toasts that field's own hint
        // and breaks out of the switch without sending anything.
        if (deliveryName.length() == 0) {
          ToastUtils.showShort(logisticsNameEt.getHint());
          break;
        }
        if (deliveryNum.length() == 0) {
          ToastUtils.showShort(logisticsNumberEt.getHint());
          break;
        }
        logisticsPost.reid = reid;
        logisticsPost.delivery_name = deliveryName;
        logisticsPost.delivery_num = deliveryNum;
        logisticsPost.execute();
        break;
    }
  }


  /**
   * A new popup is created and stored on each call, anchored below setTv. Choosing an entry
   * dismisses it and writes the company name into the logistics name field.
   */
  public void showPopup(List<String> strings) {
    popup = new LogisticsCompanyPopup(context, strings, new LogisticsCompanyPopup.OnItemClickCallBack() {
      @Override
      public void onItemClick(String company) {
        popup.dismiss();
        logisticsNameEt.setText(company);
      }
    });
    popup.showAsDropDown(setTv);
  }

  /**
   * Opens a wheel picker over the given list and writes the picked entry into the logistics name
   * field. The calls that follow only style the picker before show().
   */
  public void showPicker(List<String> stringList) {
    SinglePicker<String> picker = new SinglePicker<String>(this, stringList);
    picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
      @Override
      public void onItemPicked(int index, String item) {
        logisticsNameEt.setText(item);
      }
    });
    picker.setTitleText("");
    picker.setCancelTextColor(context.getResources().getColor(R.color.text_gray_dark));
    picker.setTopLineColor(context.getResources().getColor(R.color.line_light));
    picker.setShadowVisible(false);
    picker.setDividerColor(context.getResources().getColor(R.color.line_light));
    picker.setSubmitTextColor(context.getResources().getColor(R.color.main_color2));
    picker.setTextColor(context.getResources().getColor(R.color.black));
    // 设置选项的宽度
    picker.setItemWidth(200);
    picker.setTextSize(16);
    picker.setCancelTextSize(14);
    picker.setSubmitTextSize(16);
    picker.setTitleTextSize(16);
    picker.setTextSize(14);
    picker.setTopHeight(40);
    picker.setTextPadding(10);
    picker.setUseWeight(true);
    picker.show();
  }
}
