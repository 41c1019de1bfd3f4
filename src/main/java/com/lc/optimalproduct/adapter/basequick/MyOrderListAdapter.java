/*
 * Binds one order card per MyOrderItem. A nested RecyclerView with its own MyOrderGoodItemAdapter
 * lists the order's goods, and the header shows the order number, status and paid amount.
 * setBottomShow chooses, by order_status, which bottom buttons are visible. Button taps go to the
 * OnItemViewClickCallBack with an action label and the order, and a tap on any goods line opens
 * OrderDetailsActivity with the order as an extra. convert must assign the three button fields
 * before it calls setBottomShow, which reads them.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.OrderDetailsActivity;
import com.lc.optimalproduct.entity.MyOrderItem;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderItem, BaseViewHolder> {

    private Context context;

    /**
     * Hold the buttons of the row being bound, passing them from convert to setBottomShow. They
     * are reassigned on every bind, so they refer to the row bound most recently.
     */
    private TextView logisticsTv;
    private TextView cancleTv;
    private TextView payTv;

    /**
     * Receives the position, an action label and the order for pay, logistics and the
     * status-dependent middle button.
     */
    private OnItemViewClickCallBack clickCallBack;
    public MyOrderListAdapter(Context context, List<MyOrderItem> dataList, OnItemViewClickCallBack clickCallBack) {
        super(R.layout.item_my_order_view, dataList);
        this.context = context;
        this.clickCallBack = clickCallBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyOrderItem item) {

        RecyclerView recyclerView = helper.getView(R.id.item_order_goods_recyclerView);
        // A new layout manager and goods adapter are made on every bind, so a recycled card never
        // shows the previous order's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final MyOrderGoodItemAdapter adapter = new MyOrderGoodItemAdapter(context, new ArrayList<>() );
        recyclerView.setAdapter(adapter);
        // setNewData swaps the empty starting list for this order's order_goods.
        adapter.setNewData(item.order_goods);

        helper.setText(R.id.item_order_number_tv ,  "订单编号:"+ item.order_no);
        helper.setText(R.id.item_order_satus_tv ,  item.status_text);
        helper.setText(R.id.item_order_total_price_tv ,  "¥"+item.pay_cash  );

        logisticsTv = helper.getView(R.id.item_order_logistics_tv);
        cancleTv = helper.getView(R.id.item_order_cancle_tv);
        payTv = helper.getView(R.id.item_order_pay_tv);

        // Must come after the three getView calls above, because setBottomShow dereferences those
        // fields.
        setBottomShow(item.order_status,item);

        Log.e("显示order_status-",item.order_status+"=====");

        // helper.getPosition() is called inside the click, not at bind time, so it gives the row's
        // position when it is tapped.
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.onItemViewClickCallBack(helper.getPosition() ,"立即支付", item );
            }
        });

        logisticsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.onItemViewClickCallBack(helper.getPosition() ,"查看物流",  item );
            }
        });



        // Any goods line tap, at any position, opens the details screen for the whole order.
        // MyOrderItem must be Serializable or Parcelable for this putExtra to compile.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                context.startActivity( new Intent( context , OrderDetailsActivity.class).putExtra("orderItem" ,item));
            }
        });
    }

    /**
     * Hides all three buttons first, so a recycled row never keeps buttons from an earlier status,
     * then shows only what the status needs. Status 1 shows pay and cancel, status 2 shows
     * logistics and confirm receipt, status 3 shows delete only, and any other status leaves all
     * three hidden. The middle button is always cancleTv, with its text and listener replaced in
     * each case, and its callback is passed position 0 rather than the row position.
     */
    public void setBottomShow(int order_status ,final MyOrderItem item) {

        logisticsTv.setVisibility(View.GONE);
        cancleTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);

        switch (order_status) {
            case 1://待支付
                cancleTv.setText(context.getResources().getString(R.string.order_cancle));
                payTv.setVisibility(View.VISIBLE);
                cancleTv.setVisibility(View.VISIBLE);

                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            clickCallBack.onItemViewClickCallBack( 0,"取消订单"  ,  item );
                    }
                });

            break;

            case 2:
                cancleTv.setText(context.getResources().getString(R.string.order_take));
                logisticsTv.setVisibility(View.VISIBLE);
                cancleTv.setVisibility(View.VISIBLE);
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancleTv.getText().toString();
                        clickCallBack.onItemViewClickCallBack( 0,"确认收货"  ,  item );
                    }
                });
                break;

            case 3:
                cancleTv.setText(context.getResources().getString(R.string.order_delete));
                cancleTv.setVisibility(View.VISIBLE);
                Log.e("显示-","删除订单");
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    clickCallBack.onItemViewClickCallBack( 0,"删除订单"  ,  item );
                    }
                });
                break;

        }


    }

}
