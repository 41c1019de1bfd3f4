/*
 * Binds the goods lines on an order-details screen and decides, for each line, which after-sales
 * action button to show. The order-level status from setStatus is combined with each line's
 * refund_type and refund_status. A line with an existing request shows its request text and either
 * a cancel action or a details action. A line without one gets an action chosen by status. Actions
 * are sent either as a RefundEvent posted on the default EventBus with the line id and label, or
 * by starting RefundActivity with the line as the "GoodsItem" extra. status is read on every
 * convert, so setStatus has to be called before the rows bind.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.RefundActivity;
import com.lc.optimalproduct.entity.OrderDetailsGoodsItem;
import com.lc.optimalproduct.eventbus.RefundEvent;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsGoodItemAdapter extends BaseQuickAdapter<OrderDetailsGoodsItem, BaseViewHolder> {

    private Context context;
    /**
     * Order-level status, set through setStatus before binding. Values 1 and 2 offer refund and
     * return on lines with no refund yet; 3 hides the action on such lines.
     */
    private int status;
    public void setStatus(int status) {
        this.status = status;
    }

    public OrderDetailsGoodItemAdapter(Context context, List<OrderDetailsGoodsItem> dataList) {
        super(R.layout.item_order_details_goods_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsGoodsItem item) {

        // img must be non-null. An address with a scheme is used as it is, and anything else gets
        // the fixed host prefix.
        if(item.img.contains("http:") || item.img.contains("https:")) {
            GlideLoader.getInstance().get(context, item.img, helper.getView(R.id.item_order_details_Goods_img));
        } else {
            GlideLoader.getInstance().get(context, "http://shop.example" + item.img, helper.getView(R.id.item_order_details_Goods_img));
        }

        TextView statusTv = helper.getView(R.id.item_order_details_status_tv);
        TextView refundTv = helper.getView(R.id.item_order_refundtype_tv);

        helper.setText(R.id.item_order_details_Goods_name_tv, item.name);
        helper.setText(R.id.item_order_details_Goods_attr_tv, item.goods_attr);
        helper.setText(R.id.item_order_details_Goods_number_tv, "×" + item.num);
        helper.setText(R.id.item_order_details_Goods_price_tv, "¥" + item.price);

        // Lets the host's child-click listener receive taps on the whole line, separately from the
        // action button.
        helper.addOnClickListener(R.id.item_order_details_Goods_layout);

        Log.e("status==", status+"");
        Log.e("refund_type==", item.refund_type+"");



        // A status of 0 or below, including the default before setStatus is called, skips the
        // whole block. Both views then keep the visibility from the layout or from a previous
        // bind.
        if(status > 0) {

            // Status 3 with refund_type 0 hides the action button and the refund text.
            if (status == 3  && item.refund_type ==0 ){
                statusTv.setVisibility(View.GONE);
                refundTv.setVisibility(View.INVISIBLE);
            } else {
                statusTv.setVisibility(View.VISIBLE);

                // A refund_type above 0 marks an existing request. refundTv shows the type text
                // and status text joined with no separator.
                if(item.refund_type > 0) { // 已申请也售后显示
                    refundTv.setText(item.refund_type_text + item.refund_status_text);
                    refundTv.setVisibility(View.VISIBLE);
                    // For refund_type 1, refund_status 4 hides the button with INVISIBLE, which
                    // keeps its space. Any other refund_status offers cancelling the request
                    // through a RefundEvent.
                    if(item.refund_type == 1){
                        if(item.refund_status == 4){
                            statusTv.setVisibility(View.INVISIBLE);
                        } else {
                            statusTv.setVisibility(View.VISIBLE);
                            statusTv.setText("取消申请");
                            statusTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new RefundEvent(item.id, "取消申请"));
                                }
                            });
                        }
                    } else {
                        // Other positive refund types offer the details action only at
                        // refund_status 3. Every other refund_status leaves the button invisible.
                        if (item.refund_status == 3) {
                            statusTv.setVisibility(View.VISIBLE);
                            statusTv.setText("售后详情");
                            statusTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new RefundEvent(item.id, "售后详情"));

                                }
                            });
                        } else {
                            statusTv.setVisibility(View.INVISIBLE);
                        }
                    }


                } else { //全部不显示售后也显示申请退款 、申请退货
                    // This branch handles a line without a request (refund_type 0 or below). The
                    // request text is hidden and the button is shown. Status 1 posts a refund
                    // RefundEvent, and status 2 opens RefundActivity with the line.
                    refundTv.setVisibility(View.INVISIBLE);
                    statusTv.setVisibility(View.VISIBLE);
                    if (status == 1) {
                        statusTv.setText("申请退款");
                        statusTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new RefundEvent(item.id, "申请退款"));
                            }
                        });
                    }
                    else if (status == 2 ) {
                        statusTv.setText("申请退货");
                        statusTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity( new Intent(context ,RefundActivity.class).putExtra("GoodsItem" ,item));
                            }
                        });
                    } else if (status == 3) {
                        // Reached only when status is 3 and refund_type is negative, because
                        // status 3 with refund_type 0 was handled earlier. Like status 2 it opens
                        // RefundActivity, and only the label is different.
                        statusTv.setText("申请换货");
                        statusTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity( new Intent(context ,RefundActivity.class).putExtra("GoodsItem" ,item));
                            }
                        });
                    }
                }
            }
        }
    }
}
