/*
 * Shows the user's earnings history in a pull-to-refresh list, with an empty-state message when no
 * rows are loaded. onAsyLayoutInit binds the views, builds the adapter and the empty view,
 * registers the refresh listener and starts the first request. Every request goes through
 * getListData to the shared earningsListPost. Its callback replaces or appends rows and then ends
 * the refresh indicators. That callback touches listAdapter and smartRefreshLayout, so no request
 * may start before onAsyLayoutInit has set them.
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

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.EarningsListAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.EarningsListPost;
import com.lc.optimalproduct.entity.EarningsListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * 收益明细
 */
public class EarningsListActivity extends BaseActivity {
    @BindView(R.id.earnings_list_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.earnings_list_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private EarningsListAdapter listAdapter;
    /**
     * Page counter. Every type 0 request resets it to 1, and each load-more raises it by one, so
     * after two load-mores it is 3 until the next refresh.
     */
    private int page = 1;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_earnings_list_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(R.string.earnings_list);
        // Inflated with no parent so that onEnd can later hand it to the adapter as its empty
        // view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无收益明细～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new EarningsListAdapter(this,new ArrayList<>());
        recyclerView.setAdapter(listAdapter);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false, 0);
            }
        });

        getListData(true, 0);
    }

    private EarningsListPost earningsListPost = new EarningsListPost(new AsyCallBack<EarningsListResult>() {
        @Override
        public void onSuccess(String toast, int type, EarningsListResult result) throws Exception {
            // A non-zero code leaves the list unchanged. Type 0 replaces all rows; any other type
            // appends them.
            if (result.code == 0) {
                if (type == 0) {
                    listAdapter.setNewData(result.data);
                } else {
                    listAdapter.addData(result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished, whichever action started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // When no rows remain, the data is reset and the empty message is shown instead of a
            // blank list.
            if (listAdapter.getData().size() == 0) {
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * Type 0 means a fresh load and resets page to 1 before sending. Type 1 keeps the page already
     * incremented by onLoadMore.
     */
    private void getListData(boolean showPrb, int type) {
        if (type == 0) page = 1;
        earningsListPost.execute(showPrb,type);
    }
}
