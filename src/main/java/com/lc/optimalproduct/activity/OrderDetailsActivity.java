/*
 * Shows one order's details: the MyOrderItem passed in the launching Intent under "orderItem" sets
 * the bottom buttons and a first price, then OrderDetailsPost fills a header (status, consignee,
 * address), the goods list and a footer (order number, times, logistics, totals). The cancel,
 * delete, confirm-receipt, refund and refund-cancel requests are field-held posts started from
 * confirmation dialogs. On code 0, each of their callbacks posts OrderDataEvent and MyDataEvent
 * and closes the screen. The activity also listens on EventBus: RefundEvent opens a confirmation
 * or the after-sales screen, and RefundCancleEvent reloads the detail. The gid field, built by the
 * detail load, is read by the pay button, so the order is load first, then pay.
 */
package com.lc.optimalproduct.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.OrderDetailsGoodItemAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.OrderCanclePost;
import com.lc.optimalproduct.conn.OrderDetailsPost;
import com.lc.optimalproduct.conn.OrderReceiverPost;
import com.lc.optimalproduct.conn.RefundCancleMoneyPost;
import com.lc.optimalproduct.conn.RefundMoneyPost;
import com.lc.optimalproduct.dialog.AffirmDialog;
import com.lc.optimalproduct.entity.ConfirmOrderInfoData;
import com.lc.optimalproduct.entity.MyAddressItem;
import com.lc.optimalproduct.entity.MyOrderItem;
import com.lc.optimalproduct.entity.OrderDetailsResult;
import com.lc.optimalproduct.eventbus.MyDataEvent;
import com.lc.optimalproduct.eventbus.OrderDataEvent;
import com.lc.optimalproduct.eventbus.RefundCancleEvent;
import com.lc.optimalproduct.eventbus.RefundEvent;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All view lookups, listeners and EventBus registration happen in onAsyLayoutInit, not in
 * onCreate, so the fields below stay unset until that call.
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.order_details_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.order_details_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.order_details_price_type_tv)
    TextView priceTypeTv;
    @BindView(R.id.order_details_price_tv)
    TextView priceTv;
    @BindView(R.id.bottom_logistics_tv)
    TextView logisticsTv;
    /**
     * One button serves three actions: setBottomShow writes its label, and onViewClicked compares
     * that label text to pick the action, so the label doubles as state.
     */
    @BindView(R.id.bottom_order_cancle_tv)
    TextView cancleTv;
    @BindView(R.id.bottom_order_pay_tv)
    TextView payTv;

    private int status;

    private View headerView, footerView;
    private TextView statusTv, phoneTv, usernameTv, addressTv, numberTv, copyTv, timeTv, orderStatusTv, deliveryTv, logisticsNumTv, orderTimeTv, footerAllPriceTv;
    private LinearLayout addressLayout;
    private OrderDetailsGoodItemAdapter detailsAdapter;
    /**
     * Holds only the most recently created confirmation; each new dialog replaces the reference,
     * and onStop dismisses whichever one it points to.
     */
    private AffirmDialog affirmDialog;
    private MyOrderItem orderItem;
    /**
     * Filled with tel, consignee and address on every successful detail load.
     */
    private MyAddressItem addressItem = new MyAddressItem();
    /**
     * Comma-joined goods ids of the loaded order; it stays empty until a detail load succeeds, and
     * the pay button sends it as ConfirmOrderInfoData.gid.
     */
    private String gid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_order_details_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; once registered, posted RefundEvent and
        // RefundCancleEvent objects reach the @Subscribe methods below.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.order_details));

        // Required: orderItem is dereferenced below for status, price and id, so launching without
        // this extra fails.
        orderItem = (MyOrderItem) getIntent().getSerializableExtra("orderItem");

        // Inflated without a parent; the adapter hosts this as its header and the footer below as
        // its footer, so both scroll with the goods list.
        headerView = View.inflate(context, R.layout.header_order_details_layout, null);
        statusTv = headerView.findViewById(R.id.header_order_status_tv);
        addressLayout = headerView.findViewById(R.id.header_details_address_info_layout);
        statusTv = headerView.findViewById(R.id.header_order_status_tv);
        usernameTv = headerView.findViewById(R.id.header_details_username_tv);
        phoneTv = headerView.findViewById(R.id.header_details_phone_tv);
        addressTv = headerView.findViewById(R.id.header_details_address_tv);

        footerView = View.inflate(context, R.layout.footer_order_details_layout, null);
        numberTv = footerView.findViewById(R.id.footer_details_order_number_tv);
        copyTv = footerView.findViewById(R.id.footer_details_copy_tv);
        timeTv = footerView.findViewById(R.id.footer_details_order_time_tv);
        logisticsNumTv = footerView.findViewById(R.id.footer_details_order_logistics_tv);
        orderStatusTv = footerView.findViewById(R.id.footer_details_order_status_tv);
        orderTimeTv = footerView.findViewById(R.id.footer_details_order_number_tv);
        deliveryTv = footerView.findViewById(R.id.footer_details_delivery_tv);
        footerAllPriceTv = footerView.findViewById(R.id.footer_details_total_price_tv);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        detailsAdapter = new OrderDetailsGoodItemAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(detailsAdapter);
        detailsAdapter.setHeaderView(headerView);
        detailsAdapter.setFooterView(footerView);

        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list. This local gid is the tapped
                // item's id and shadows the comma-joined field; Integer.valueOf throws
                // NumberFormatException if it is not a plain integer string.
                String gid = detailsAdapter.getData().get(position).gid;
                GoodDetailsActivity.launchActivity(context, Integer.valueOf(gid));
            }
        });

        // Only pull-to-refresh is used, which is why onLoadMore is left empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads without the progress flag; detailsPost's onEnd stops the refresh
                // indicator.
                getDetialsData(false);
            }
        });

        // The bottom buttons come only from the Intent's order_status; later detail loads pass
        // their status to the adapter but do not call setBottomShow again.
        setBottomShow(orderItem.order_status);

        // Interim price from the Intent; each successful detail load overwrites it with the
        // server's pay_cash.
        priceTv.setText("¥" + orderItem.pay_cash);

        getDetialsData(true);
    }

    /**
     * Hides all three buttons, then reveals those for the status: 1 shows cancle and pay, 2 shows
     * cancle and logistics, 3 shows only cancle, while 0 or any other value leaves the bar empty.
     * The cancle label is set per case from order_cancle, order_take or order_delete, the same
     * strings onViewClicked matches.
     */
    public void setBottomShow(int status) {

        logisticsTv.setVisibility(View.GONE);
        cancleTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);

        switch (status) {
            case 0:
                break;
            case 1:
                cancleTv.setText(context.getResources().getString(R.string.order_cancle));
                payTv.setVisibility(View.VISIBLE);
                cancleTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                cancleTv.setText(context.getResources().getString(R.string.order_take));
                logisticsTv.setVisibility(View.VISIBLE);
                cancleTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                cancleTv.setText(context.getResources().getString(R.string.order_delete));
                cancleTv.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Created with the activity and reused for every load; getDetialsData sets its id before each
     * execute. Views change only when code is 0, so any other code leaves the last shown data in
     * place.
     */
    private OrderDetailsPost detailsPost = new OrderDetailsPost(new AsyCallBack<OrderDetailsResult>() {

        @Override
        public void onSuccess(String toast, int type, OrderDetailsResult result) throws Exception {
            if (result.code == 0) {
                // rebuilt on every load so a refresh does not append the ids again
                gid = "";
                // Example: goods with gid 12 and 34 give "12,34," and the trim below yields
                // "12,34"; with no goods the string stays empty and the trim is skipped.
                for (int i = 0; i < result.data.order_goods.size(); i++) {
                    gid += result.data.order_goods.get(i).gid + ",";
                }
                if (gid.length() > 0) {
                    gid = gid.substring(0, gid.length() - 1);
                }
                Log.e("订单详情GOODS_ID", gid);

                statusTv.setText(result.data.status_text);

                addressItem.tel = result.data.tel;
                addressItem.consignee = result.data.name;
                addressItem.address = result.data.address;

                phoneTv.setText(result.data.tel);
                usernameTv.setText("收货人：" + result.data.name);
                addressTv.setText("收货地址: " + result.data.address);
                detailsAdapter.setStatus(result.data.status);
                detailsAdapter.setNewData(result.data.order_goods);
                detailsAdapter.notifyDataSetChanged();

                // With an order number, the copy button puts it on the clipboard; the lambda reads
                // this response, so each successful load installs a listener tied to the newest
                // data. Without one, the button is hidden but keeps its space.
                if (!TextUtils.isEmpty(result.data.order_no)) {
                    copyTv.setOnClickListener(v -> {
                        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setText(result.data.order_no);
                        ToastUtils.showShort("复制成功");
                    });
                    numberTv.setText(result.data.order_no);
                } else {
                    copyTv.setVisibility(View.INVISIBLE);
                }

                // Shows a fixed placeholder text when delivery_num is null or empty.
                logisticsNumTv.setText(!TextUtils.isEmpty(result.data.delivery_num) ? result.data.delivery_num : "暂无物流信息");

                timeTv.setText(result.data.create_time);

                orderStatusTv.setText(result.data.status_text);
                deliveryTv.setText(result.data.delivery_text);

                // The bottom bar shows pay_cash while the footer shows totalAmount.
                priceTv.setText("¥" + result.data.pay_cash);
                footerAllPriceTv.setText("¥" + result.data.totalAmount);
            }
        }

        @Override
        public void onEnd(String url, int what) throws Exception {
            // Stops both indicators when the request ends.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * isProgress is true for the first load from onAsyLayoutInit and false for pull-to-refresh and
     * RefundCancleEvent reloads. The id is set on each call because the same post object serves
     * every load.
     */
    public void getDetialsData(boolean isProgress) {
        detailsPost.id = orderItem.id;
        detailsPost.execute(isProgress);
    }

    /**
     * No threadMode is given, so EventBus runs this on the posting thread. The type string picks
     * the branch: the first two open a confirmation that sends event.id as ogid to
     * refundCanclePost or refundMoneyPost, the third opens AfterSalesDetailsActivity with that id,
     * and any other type does nothing.
     */
    @Subscribe
    public void onRefundEvent(RefundEvent event) {
        switch (event.type) {
            case "取消申请":
                affirmDialog = new AffirmDialog(context, "您确定要取消申请吗？") {
                    @Override
                    public void onAffirm() {
                        refundCanclePost.ogid = event.id;
                        refundCanclePost.execute();
                    }

                    @Override
                    public void onCancle() {
                    }
                };
                affirmDialog.show();
                break;
            case "申请退款":
                affirmDialog = new AffirmDialog(context, "您确定要申请退款吗？") {
                    @Override
                    public void onAffirm() {
                        refundMoneyPost.ogid = event.id;
                        refundMoneyPost.execute();
                    }

                    @Override
                    public void onCancle() {
                    }
                };
                affirmDialog.show();
                break;
            case "售后详情":
                startActivity(new Intent(context, AfterSalesDetailsActivity.class).putExtra("ogid", event.id));
                break;
        }
    }

    /**
     * Any RefundCancleEvent reloads the detail without the progress flag and keeps the screen
     * open.
     */
    @Subscribe
    public void refreshData(RefundCancleEvent event) {
        getDetialsData(false);
    }

    /**
     * The server msg is toasted whatever the code; only code 0 posts OrderDataEvent(3) and
     * MyDataEvent and closes the screen.
     */
    private RefundMoneyPost refundMoneyPost = new RefundMoneyPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            ToastUtils.showShort(modle.msg);
            if (modle.code == 0) {
                EventBus.getDefault().post(new OrderDataEvent(3));
                EventBus.getDefault().post(new MyDataEvent());
                finish();
            }
        }
    });

    /**
     * Same flow as refundMoneyPost, but a success posts OrderDataEvent(0).
     */
    private RefundCancleMoneyPost refundCanclePost = new RefundCancleMoneyPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            ToastUtils.showShort(modle.msg);
            if (modle.code == 0) {
                EventBus.getDefault().post(new OrderDataEvent(0));
                EventBus.getDefault().post(new MyDataEvent());
                finish();
            }
        }
    });

    /**
     * Same flow as the refund posts, but a success posts OrderDataEvent(2).
     */
    private OrderReceiverPost receiverPost = new OrderReceiverPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            ToastUtils.showShort(modle.msg);
            if (modle.code == 0) {
                EventBus.getDefault().post(new OrderDataEvent(2));
                EventBus.getDefault().post(new MyDataEvent());
                finish();
            }
        }
    });

    /**
     * Shared by cancel and delete: the delete confirmation calls execute(1) and the cancel
     * confirmation execute(2), and onSuccess picks its toast for type 1 or 2. A non-zero code
     * toasts the server msg instead and keeps the screen open.
     */
    private OrderCanclePost canclePost = new OrderCanclePost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            if (modle.code == 0) {
                if (type == 1) {
                    ToastUtils.showShort("删除成功");
                } else if (type == 2) {
                    ToastUtils.showShort("取消成功");
                }

                EventBus.getDefault().post(new OrderDataEvent(0));
                EventBus.getDefault().post(new MyDataEvent());
                finish();
            } else {
                ToastUtils.showShort(modle.msg);
            }
        }
    });


    /**
     * Logistics forwards the original orderItem. The middle button compares its current label
     * against the three strings set in setBottomShow, so a label matching none of them does
     * nothing.
     */
    @OnClick({R.id.bottom_logistics_tv, R.id.bottom_order_cancle_tv, R.id.bottom_order_pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_logistics_tv:
                startActivity(new Intent(context, LogisticsDetailsActivity.class).putExtra("orderItem", orderItem));
                break;
            case R.id.bottom_order_cancle_tv:
                if (cancleTv.getText().equals(context.getResources().getString(R.string.order_cancle))) {
                    affirmDialog = new AffirmDialog(context, "您确定取消订单吗？") {
                        @Override
                        public void onAffirm() {
                            canclePost.oid = orderItem.id;
                            canclePost.execute(2);
                        }

                        @Override
                        public void onCancle() {
                        }
                    };
                    affirmDialog.show();
                } else if (cancleTv.getText().equals(context.getResources().getString(R.string.order_take))) {
                    affirmDialog = new AffirmDialog(context, "温馨提示\n确认收货后非质量问题\n不能申请退货退款哦") {
                        @Override
                        public void onAffirm() {
                            receiverPost.oid = orderItem.id;
                            receiverPost.execute();
                        }

                        @Override
                        public void onCancle() {
                        }
                    };
                    affirmDialog.show();
                } else if (cancleTv.getText().equals(context.getResources().getString(R.string.order_delete))) {
                    affirmDialog = new AffirmDialog(context, "您确定删除订单吗？") {
                        @Override
                        public void onAffirm() {
                            canclePost.oid = orderItem.id;
                            canclePost.execute(1);
                        }

                        @Override
                        public void onCancle() {
                        }
                    };
                    affirmDialog.show();
                }
                break;
            case R.id.bottom_order_pay_tv:
                // Built from the Intent's orderItem plus the gid joined by the last detail load;
                // total_price falls back to "0" when pay_cash is null or empty.
                ConfirmOrderInfoData orderInfoData = new ConfirmOrderInfoData();
                orderInfoData.isOrder = true;
                orderInfoData.isCar = false;
                orderInfoData.order_no = orderItem.order_no;
                orderInfoData.gid = gid;
                orderInfoData.out_trade_no = orderItem.out_trade_no;
                orderInfoData.total_price = !TextUtils.isEmpty(orderItem.pay_cash) ? orderItem.pay_cash : "0";
                startActivity(new Intent(context, ShouYinActivity.class).putExtra("order_info", orderInfoData));
                break;
        }
    }

    /**
     * Dismisses a still-open confirmation when the screen stops, so its window is not left
     * attached to a stopped activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (affirmDialog != null && affirmDialog.isShowing()) {
            affirmDialog.dismiss();
        }
    }

    /**
     * Unregisters so EventBus keeps no reference to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private class MyItemClickListener implements OnItemViewClickCallBack {

        @Override
        public void onItemViewClickCallBack(int position, String action, Object object) {
        }
    }


}
