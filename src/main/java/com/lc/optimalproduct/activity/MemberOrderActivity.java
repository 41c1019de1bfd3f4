/*
 * Lists orders in three tabs (unconfirmed, confirmed, refunded) and reloads from the server on
 * every tab switch. The starting tab comes from the intent extra pos. order_type, which is sent as
 * the request's type, is always position + 1. onAsyLayoutInit sets up the tabs, the empty view,
 * the adapter and the refresh listeners, then sends the first request. The MemberOrderListPost
 * callback replaces or appends rows, and falls back to the empty view. getListData copies page and
 * order_type onto the shared post before each execute.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.MemberOrderListAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.MemberOrderListPost;
import com.lc.optimalproduct.entity.MemberOrderResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class MemberOrderActivity extends BaseActivity {

    private int position;
    /**
     * Order type sent with each request: 1 to 3 for tabs 0 to 2. onAsyLayoutInit overwrites the
     * initial 1 before the first request.
     */
    private int order_type = 1;
    private MemberOrderListAdapter orderListAdapter;
    /**
     * Page for the next request: reset to 1 on refresh, raised by onLoadMore.
     */
    private int page = 1;
    @BindView(R.id.member_order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.member_order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.member_order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    private MemberOrderListPost memberOrderListPost = new MemberOrderListPost(new AsyCallBack<MemberOrderResult>() {
        @Override
        public void onSuccess(String toast, int type, MemberOrderResult result) throws Exception {
            if (result.code == 0) {
                // A refresh replaces the rows and tells the adapter which order type they belong
                // to. A load-more appends rows and leaves the type alone.
                if (type == 0) {
                    orderListAdapter.setNewData(result.data);
                    orderListAdapter.setOrder_type(order_type);
                } else {
                    orderListAdapter.addData(result.data);
                }
            } else {
                // A non-zero code clears the list and shows the empty view straight away.
                orderListAdapter.setNewData(null);
                orderListAdapter.setEmptyView(emptyView);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both spinners are stopped whichever request ended.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            // Whenever no rows remain, the empty view with the order message replaces the blank
            // list.
            if (orderListAdapter.getData().size() == 0) {
                orderListAdapter.setNewData(null);
                orderListAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_member_order_layout);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(R.string.member_order);
        // Defaults to 0 when the launching intent carries no pos extra.
        position = getIntent().getIntExtra("pos", 0);

        List<String> titles = new ArrayList<>();
        titles.add("未确认");
        titles.add("已确认");
        titles.add("已退款");

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            final int finalI = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        orderTablayout.setTabData(tabEntities);
        orderTablayout.setCurrentTab(position);
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                MemberOrderActivity.this.position = position;
                // For example, the refunded tab at position 2 gives order_type 3.
                order_type = MemberOrderActivity.this.position + 1;
                // Clearing first keeps the previous tab's rows off screen while the new request is
                // in flight.
                orderListAdapter.setNewData(null);
                // Unlike pull-to-refresh, a tab switch shows the dialog and restarts at page 1.
                getListData(true, 0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无会员订单信息～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderListAdapter = new MemberOrderListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(orderListAdapter);

        // Nothing in this class enables load-more, so requests come from the first load, tab
        // switches and pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getListData(false, 0);
            }
        });

        // order types start at 1, tab positions at 0
        order_type = position + 1;
        // This must follow the order_type assignment above; otherwise the first request would send
        // type 1 whatever pos was.
        getListData(true, 0);
    }

    /**
     * what 0 restarts from page 1. page and order_type are written onto the shared post each time,
     * because execute reads them from there.
     */
    private void getListData(boolean isShowDialog, int what) {
        if (what == 0) {
            page = 1;
        }
        memberOrderListPost.page = page;
        memberOrderListPost.type = order_type;
        memberOrderListPost.execute(isShowDialog, what);
    }
}
