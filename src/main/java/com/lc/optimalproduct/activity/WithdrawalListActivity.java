/*
 * Shows the user's withdrawal records as a pull-to-refresh list. Each load goes through
 * getListData into the shared withdrawalListPost, whose callback replaces the list for a type 0
 * request and appends for any other type. After each request the callback stops both refresh
 * indicators and, if no rows are left, shows the empty-data view. Views are set up in
 * onAsyLayoutInit, which binds views, builds the adapter and listeners, and then loads page 1.
 * Tapping a record opens its order details.
 */
package com.lc.optimalproduct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.WithdrawalListAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.WithdrawalListPost;
import com.lc.optimalproduct.entity.MyOrderItem;
import com.lc.optimalproduct.entity.WithdrawalListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

public class WithdrawalListActivity extends BaseActivity {
    @BindView(R.id.withdrawal_list_recyclerView)
    RecyclerView recyclerView;
    private WithdrawalListAdapter listAdapter;
    @BindView(R.id.withdrawal_list_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private View emptyView;
    private ImageView emptyImg;
    private TextView emptyTv;

    private int status;
    /**
     * 1-based page number sent with each request; type 0 requests reset it to 1, and load-more
     * raises it before sending.
     */
    private int page = 1;
    private int position;


    /**
     * The 'what' received here is the type given to execute in getListData: 0 (first load or
     * refresh) replaces the rows, anything else appends them.
     */
    private WithdrawalListPost withdrawalListPost=new WithdrawalListPost(new AsyCallBack<WithdrawalListResult>() {
        @Override
        public void onSuccess(String toast, int what, WithdrawalListResult result) throws Exception {
            // Only a result code of 0 changes the list; any other code leaves the current rows as
            // they are.
            if (result.code==0){
                if (what==0){
                    listAdapter.setNewData(result.data);
                }else {
                    listAdapter.addData(result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // The same callback serves both refresh and load-more, so both indicators are stopped
            // whichever one started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (listAdapter.getData().size() == 0) {
                // Resets the adapter's data before attaching the empty view, so the empty view is
                // what shows when nothing was loaded.
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes through the base class; all view work waits for onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_withdrawal_list_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before recyclerView and smartRefreshLayout are used below, since the generated
        // binding fills both fields.
        ButterKnife.bind(this);
        setTitleName(R.string.withdrawal_list);
        // Inflated with no parent and kept in a field so onEnd can hand it to the adapter whenever
        // the list is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无提现明细～");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new WithdrawalListAdapter(this, new ArrayList<>());
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Builds a MyOrderItem holding only the tapped record's order_id and passes it
                    // to OrderDetailsActivity under the "orderItem" key.
                    case R.id.item_withdrawal_layout:
                        MyOrderItem myOrderItem = new MyOrderItem();
                        myOrderItem.id=listAdapter.getItem(position).order_id;
                        startActivity(new Intent(context, OrderDetailsActivity.class).putExtra("orderItem", myOrderItem));
                        break;
                }
            }

        });
        recyclerView.setAdapter(listAdapter);
        // Load-more is turned off here, so as set up only the initial call and pull-to-refresh
        // reach getListData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raises page before requesting, so with page 1 showing this asks for page 2 with
                // type 1, and the rows are appended.
                page += 1;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Type 0 resets page to 1 and replaces the rows, with no dialog because the
                // refresh header already shows progress.
                getListData(false, 0);
            }
        });
        // First load: page 1, replacing the empty list, with the dialog shown.
        getListData(true, 0);

    }



    /**
     * Sets the request's page (reset to 1 when type is 0), then executes it; type comes back as
     * 'what' in onSuccess and picks replace or append.
     */
    private void getListData(boolean isShowDialog, int type) {
        if (type == 0)
            page = 1;
        withdrawalListPost.page=page;
        withdrawalListPost.execute(isShowDialog, type);
    }




}
