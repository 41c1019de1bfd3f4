/*
 * Shows the shipping progress of one order. The order passed in the launching Intent fills a
 * header with its status and first item. A network request then fetches the recipient's details
 * and the delivery steps into a list below that header. onAsyLayoutInit must run before any
 * request, because detailsPost's callbacks write to the views and adapter created there.
 * Pull-to-refresh sends the same request again without a dialog, and load-more is turned off. When
 * a request ends with no steps, an empty-data view is attached as the footer and shown; otherwise
 * it is hidden.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.MainActivity;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.LogisticsListAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.OrderLogisticsPost;
import com.lc.optimalproduct.entity.LogisticsResult;
import com.lc.optimalproduct.entity.MyOrderItem;
import com.lc.optimalproduct.eventbus.MainTabChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LogisticsDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.logistics_details_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.logistics_details_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private View headerView, emptyView;
    private TextView statusTv, totalNumTv, goodsNameTv, goodsDesTv, goodsPriceTv, goodsNumTv, goodsAttrTv, emptyTv;
    private RoundedImageView goodsImg;
    private ImageView emptyImg, homeImg;
    private TextView usernameTv, phoneTv,addressTv;

    private MyOrderItem orderItem;
    private LogisticsListAdapter detailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set asynchronously, so all view lookups and setup wait for onAsyLayoutInit
        // instead of running here.
        this.setContentViewAsy(R.layout.activity_order_logistics_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.logistics_details));
        // The "orderItem" extra must hold an order whose order_goods has at least one element,
        // because the header reads index 0 of it below.
        orderItem = (MyOrderItem) getIntent().getSerializableExtra("orderItem");
        headerView = View.inflate(context, R.layout.header_logistics_address_layout, null);
        statusTv=headerView.findViewById(R.id.header_logistics_status_tv);
        homeImg=headerView.findViewById(R.id.header_logistics_tohomne_img);
        goodsImg=headerView.findViewById(R.id.header_orderGoods_img);
        totalNumTv=headerView.findViewById(R.id.header_total_num_tv);
        goodsNameTv=headerView.findViewById(R.id.header_orderGoods_name_tv);
        goodsDesTv=headerView.findViewById(R.id.header_orderGoods_des_tv);
        goodsPriceTv=headerView.findViewById(R.id.header_orderGoods_price_tv);
        goodsNumTv=headerView.findViewById(R.id.header_orderGoods_number_tv);
        goodsAttrTv=headerView.findViewById(R.id.header_orderGoods_attr_tv);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无物流信息～");

        homeImg.setOnClickListener(this);
        usernameTv=headerView.findViewById(R.id.header_logistics_username_tv);
        phoneTv=headerView.findViewById(R.id.header_logistics_phone_tv);
        addressTv=headerView.findViewById(R.id.header_logistics_address_tv);

        statusTv.setText(orderItem.status_text);
        GlideLoader.getInstance().get(context, "http://shop.example" + orderItem.order_goods.get(0).img, goodsImg);

        // The count uses the whole goods list, while the other fields show only the first item; an
        // order with three goods shows "共3件商品" next to a single item's details.
        totalNumTv.setText("共"+orderItem.order_goods.size()+"件商品");
        goodsNameTv.setText(orderItem.order_goods.get(0).name);
        goodsDesTv.setText(orderItem.order_goods.get(0).summary);
        goodsPriceTv.setText("¥"+orderItem.order_goods.get(0).price);
        goodsNumTv.setText("×"+orderItem.order_goods.get(0).num);
        goodsAttrTv.setText(orderItem.order_goods.get(0).goods_attr);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        detailsAdapter = new LogisticsListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(detailsAdapter);
        // The order header goes in as an adapter header, so it scrolls together with the delivery
        // steps rather than staying fixed.
        detailsAdapter.setHeaderView(headerView);

        // Only the refresh gesture is used, so the empty onLoadMore below is never triggered.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // false skips the loading dialog on a pull refresh; the first load below passes
                // true.
                getDetialsData(false);
            }
        });

        getDetialsData(true);
    }

    /**
     * A single request object is built with the activity and reused for every load; its callbacks
     * touch views that exist only after onAsyLayoutInit.
     */
    private OrderLogisticsPost detailsPost = new OrderLogisticsPost(new AsyCallBack<LogisticsResult>() {
        @Override
        public void onSuccess(String toast, int type, LogisticsResult result) throws Exception {
            // Only code 0 changes the screen; any other code keeps the earlier contents, and onEnd
            // still runs afterwards.
            if (result.code == 0) {
                usernameTv.setText("收货人: "+result.data.nickname);
                phoneTv.setText(result.data.mobile);
                addressTv.setText("收货地址: "+result.data.address);
                // setNewData replaces the whole step list, so a refresh does not append to earlier
                // results.
                detailsAdapter.setNewData(result.data.delivery);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both spinners are stopped here so a refresh ends whether or not the success branch
            // applied data.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (detailsAdapter.getData().size() == 0) {
                detailsAdapter.setFooterView(emptyView);
            }
            // A later load that brings steps hides the empty note again.
            emptyView.setVisibility(detailsAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        }
    });

    public void getDetialsData(boolean isDialog) {
        // The order id is written before each execute because the same post object serves both the
        // first load and every refresh.
        detailsPost.oid = orderItem.id;
        detailsPost.execute(isDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_logistics_tohomne_img:
                // Tab index 0 is posted before this screen finishes, then retainActivity is called
                // with MainActivity.
                EventBus.getDefault().post(new MainTabChangeEvent(0));
                finish();
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                break;
        }
    }

}
