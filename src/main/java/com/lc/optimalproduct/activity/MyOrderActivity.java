/*
 * Shows the user's orders in a pull-to-refresh list, filtered by a status tab and a search
 * keyword, and lets each row cancel, confirm receipt, delete, pay, or open logistics. Every load
 * goes through getMyOrderList, which reads the search box, resets the page unless it is loading
 * more, and fills the single shared myOrderListPost request. That request's callback replaces or
 * appends rows according to the load mode passed to execute. Cancel, receive and delete each
 * reload the first page and post MyDataEvent when the server returns code 0. The activity
 * registers with EventBus during layout init, reloads on OrderDataEvent, and unregisters in
 * onDestroy.
 */
package com.lc.optimalproduct.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.MyOrderListAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.MyOrderListPost;
import com.lc.optimalproduct.conn.OrderCanclePost;
import com.lc.optimalproduct.conn.OrderDeletePost;
import com.lc.optimalproduct.conn.OrderReceiverPost;
import com.lc.optimalproduct.dialog.AffirmDialog;
import com.lc.optimalproduct.entity.ConfirmOrderInfoData;
import com.lc.optimalproduct.entity.MyOrderItem;
import com.lc.optimalproduct.entity.MyOrderResult;
import com.lc.optimalproduct.eventbus.MainTabChangeEvent;
import com.lc.optimalproduct.eventbus.MyDataEvent;
import com.lc.optimalproduct.eventbus.OrderDataEvent;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;
import com.lc.optimalproduct.view.DragFloatActionButton;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//我的订单
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.order_search_et)
    EditText searchEt;
    @BindView(R.id.order_radio0)
    RadioButton orderRadio0;
    @BindView(R.id.order_radio1)
    RadioButton orderRadio1;
    @BindView(R.id.order_radio2)
    RadioButton orderRadio2;
    @BindView(R.id.order_radio3)
    RadioButton orderRadio3;
    @BindView(R.id.order_radiogroup)
    RadioGroup orderRadiogroup;
    @BindView(R.id.order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.base_left_img)
    ImageView baseLeftImg;
    @BindView(R.id.go_home_img)
    ImageView goHomeImg;
    @BindView(R.id.order_customer_img)
    DragFloatActionButton customerImg;

    /**
     * Holds the "type" intent extra, "0" to "3", which only picks the starting tab; status carries
     * the numeric tab value that is sent to the server.
     */
    private String type = "0";
    private int status;
    private String keyword = "";
    /**
     * One-based page number: a mode 0 load resets it to 1, and load-more advances it.
     */
    private int page = 1;
    private MyOrderListAdapter orderListAdapter;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_order_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding has to come first, because every line below uses the bound view fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it this activity stays subscribed to
        // OrderDataEvent.
        EventBus.getDefault().register(this);
        setTitleName(R.string.my_order);

        type = getIntent().getStringExtra("type");
        // The tab is checked here, before the group listener is attached, so this does not start a
        // load; the first load is the call at the end of this method.
        switch (type) {
            case "0":
                orderRadio0.setVisibility(View.VISIBLE);
                orderRadio0.setChecked(true);
                status = 0;
                break;
            case "1":
                status = 1;
                orderRadio1.setChecked(true);
                break;
            case "2":
                status = 2;
                orderRadio2.setChecked(true);
                break;
            case "3":
                status = 3;
                orderRadio3.setChecked(true);
                break;
        }

        // Any tab switch reloads page 1 with the loading dialog; for example, tapping order_radio2
        // sets status 2 and asks for page 1 of that status.
        orderRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.order_radio0:
                        status = 0;
                        break;
                    case R.id.order_radio1:
                        status = 1;
                        break;
                    case R.id.order_radio2:
                        status = 2;
                        break;
                    case R.id.order_radio3:
                        status = 3;
                        break;
                }
                getMyOrderList(true, 0);
            }
        });

        // Inflated once and reused by onEnd whenever the list ends up empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无订单信息～");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderListAdapter = new MyOrderListAdapter(this, new ArrayList<MyOrderItem>(), new MyItemClickListener());
        recyclerView.setAdapter(orderListAdapter);

        // Load-more starts disabled; the list callback turns it on only when the server reports
        // more pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 without a loading dialog.
                getMyOrderList(false, 0);
            }

            //上拉加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request. Mode 1 keeps it, while mode 0
                // would reset it to 1. A failed request takes the increment back in onFail.
                page++;
                getMyOrderList(false, 1);
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a keyword search; other actions return
                // false so default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getMyOrderList(true, 0);
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads the unfiltered first page; typing text alone never
                // starts a search.
                if (s.toString().equals("")) {
                    getMyOrderList(false, 0);
                }
            }
        });

        getMyOrderList(true, 0);
    }

    /**
     * loadMode 0 replaces the list starting from page 1, and 1 appends the current page; the
     * callbacks branch on the same value, received as type.
     */
    private void getMyOrderList(boolean showDialog, int loadMode) {
        // The keyword is read on every call, so tab switches and refreshes keep applying the text
        // currently in the box.
        keyword = searchEt.getEditableText().toString().trim();
        if (loadMode == 0) {
            page = 1;
        }
        // The same request object is reused, and its fields are overwritten on each call, so it
        // always sends the values of the latest call.
        myOrderListPost.page = page;
        myOrderListPost.type = status;
        myOrderListPost.keywords = keyword;
        myOrderListPost.execute(showDialog, loadMode);
    }

    private MyOrderListPost myOrderListPost = new MyOrderListPost(new AsyCallBack<MyOrderResult>() {
        @Override
        public void onSuccess(String toast, int type, MyOrderResult result) throws Exception {
            // A non-zero code changes neither the list nor the load-more switch.
            if (result.code == 0) {
                // For example, page 2 of a total_page of 3 keeps load-more on, while page 3 of 3
                // turns it off.
                if (result.count.page < result.count.total_page) {//还有分页
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                if (type == 0) {
                    orderListAdapter.setNewData(result.data);
                } else {
                    orderListAdapter.addData(result.data);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed load-more gives its page back, so the next one asks for the same page.
            if (type == 1) {
                page--;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished whichever gesture started the load, so neither one
            // keeps spinning.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // When no rows remain, the adapter is cleared and given the shared empty view.
            if (orderListAdapter.getData().size() == 0) {
                orderListAdapter.setNewData(null);
                orderListAdapter.setEmptyView(emptyView);
            }
        }
    });

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.go_home_img, R.id.order_customer_img})
    public void onViewClicked(View view) {
        // Home posts a switch to main tab 0 and closes this screen; the customer button opens the
        // service screen with the stored username.
        switch (view.getId()) {
            case R.id.go_home_img:
                EventBus.getDefault().post(new MainTabChangeEvent(0));
                finish();
                break;
            case R.id.order_customer_img:
                ConsultSource source = new ConsultSource("android", BaseApplication.basePreferences.readUsername(), "custom information string");
                Unicorn.openServiceActivity(context, "客服", source);
                break;
        }
    }

    /**
     * Dispatches on the label of the tapped row button; object is cast to the row's MyOrderItem.
     */
    private class MyItemClickListener implements OnItemViewClickCallBack {
        @Override
        public void onItemViewClickCallBack(int position, String type, Object object) {
            MyOrderItem orderItem = (MyOrderItem) object;
            switch (type) {
                case "查看物流":
                    startActivity(new Intent(context, LogisticsDetailsActivity.class)
                            .putExtra("orderItem", orderItem)
                    );
                    break;
                case "取消订单":
                    // The dialog is kept in a field so onDestroy can dismiss it; each new dialog
                    // replaces the previous reference, and cancelling does nothing.
                    affirmDialog = new AffirmDialog(context, "您确定取消订单吗？") {
                        @Override
                        public void onAffirm() {
                            // The shared request's oid is set just before execute, so it carries
                            // this row's order.
                            canclePost.oid = orderItem.id;
                            canclePost.execute();
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
                case "确认收货":
                    Log.e("==接收确认收货==","确认收货***********");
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
                    break;
                case "删除订单":
                    affirmDialog = new AffirmDialog(context, "您确定删除订单吗？") {
                        @Override
                        public void onAffirm() {
                            deletePost.oid = orderItem.id;
                            deletePost.execute();
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
                case "立即支付":
                    //进入收银台
                    ConfirmOrderInfoData data = new ConfirmOrderInfoData();
                    data.isOrder = true;
                    data.isCar = false;
                    data.order_no = orderItem.order_no;
                    data.out_trade_no = orderItem.out_trade_no;
                    //遍历订单商品的gid，拼接成逗号分隔的字符串
                    for (int i = 0; i < orderItem.order_goods.size(); i++) {
                        goodsid = goodsid + orderItem.order_goods.get(i).gid + ",";
                    }
                    //截取掉最后一个逗号
                    goodsid = goodsid.substring(0, goodsid.length() - 1);
                    Log.e("goodsid =", goodsid);
                    data.gid = goodsid;
                    // An empty pay_cash is sent as the total "0".
                    data.total_price = !TextUtils.isEmpty(orderItem.pay_cash) ? orderItem.pay_cash : "0";
                    startActivity(new Intent(context, ShouYinActivity.class)
                            .putExtra("order_info", data)
                    );
                    // goodsid is a field, so it is cleared after use; otherwise the next payment
                    // would begin with this order's ids.
                    goodsid = "";
                    break;
            }
        }
    }

    private AffirmDialog affirmDialog;
    private String goodsid = "";

    /**
     * Shows the server message in both cases; only code 0 reloads page 1 and notifies other
     * screens through MyDataEvent.
     */
    private OrderReceiverPost receiverPost = new OrderReceiverPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            if (baseModle.code == 0) {
                ToastUtils.showShort(baseModle.msg);
                getMyOrderList(false, 0);
                EventBus.getDefault().post(new MyDataEvent());
            } else {
                ToastUtils.showShort(baseModle.msg);
            }
        }
    });

    /**
     * The message is shown whatever the result; only code 0 triggers the reload and the event.
     */
    private OrderCanclePost canclePost = new OrderCanclePost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            ToastUtils.showShort(baseModle.msg);
            if (baseModle.code == 0) {
                getMyOrderList(false, 0);
                EventBus.getDefault().post(new MyDataEvent());
            }
        }
    });

    /**
     * Same flow as cancel: toast first, then a first-page reload and MyDataEvent on code 0.
     */
    private OrderDeletePost deletePost = new OrderDeletePost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            ToastUtils.showShort(baseModle.msg);
            if (baseModle.code == 0) {
                getMyOrderList(false, 0);
                EventBus.getDefault().post(new MyDataEvent());
            }
        }
    });

    @Subscribe
    public void onDataEvent(OrderDataEvent dataEvent) {
        // If tab 3 is not checked, checking it fires the group listener, which does the load;
        // calling getMyOrderList here as well would load twice.
        if (dataEvent.tab == 3) {
            if (!orderRadio3.isChecked()) {
                orderRadio3.setChecked(true);
            } else {
                getMyOrderList(false, 0);
            }
        } else {
            getMyOrderList(false, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity, and a dialog still
        // showing is dismissed so its window does not outlive the activity.
        EventBus.getDefault().unregister(this);
        if (null != affirmDialog && affirmDialog.isShowing()) {
            affirmDialog.dismiss();
        }
    }
}
