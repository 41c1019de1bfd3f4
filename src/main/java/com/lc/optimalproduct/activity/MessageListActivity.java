/*
 * Shows messages as a paged, pull-to-refresh list and opens a message's details when a child view
 * of a row is clicked. Load-more is enabled only while the response reports more pages. page is
 * rolled back when a load-more fails. The empty view appears whenever the list ends up empty.
 * getListData sets the page on the shared MessageListPost before each execute.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.MessageListAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.MessageListPost;
import com.lc.optimalproduct.entity.MessageResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

public class MessageListActivity extends BaseActivity {

    private MessageListAdapter messageListAdapter;
    /**
     * Page for the next request: reset to 1 on refresh, raised by onLoadMore, and lowered again by
     * a failed load-more.
     */
    private int page = 1;
    @BindView(R.id.message_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.message_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    private MessageListPost messageListPost = new MessageListPost(new AsyCallBack<MessageResult>() {
        @Override
        public void onSuccess(String toast, int type, MessageResult result) throws Exception {
            if (result.code == 0) {
                // For example, page 2 of total_page 3 enables load-more, while page 3 of 3
                // disables it, so the last page stops further requests.
                if (result.data.count.page < result.data.count.total_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // Type 0 is a refresh and replaces the rows; type 1 is a load-more and appends
                // them.
                if (type == 0) {
                    messageListAdapter.setNewData(result.data.list);
                } else {
                    messageListAdapter.addData(result.data.list);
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
            // Both spinners are stopped whichever request ended.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            // Whenever no rows remain, the empty view with the message-list text replaces the
            // blank list.
            if (messageListAdapter.getData().size() == 0) {
                messageListAdapter.setNewData(null);
                messageListAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_message_list_layout);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(R.string.message);

        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("消息空空如也～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        messageListAdapter = new MessageListAdapter(this, new ArrayList<>());
        // A click opens the details screen, then marks the local copy read so the list updates
        // without a reload. The details screen sends the read request itself.
        messageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageDetailsActivity.launchActivity(context, messageListAdapter.getData().get(position));
                if (messageListAdapter.getData().get(position).is_read == 0) {
                    messageListAdapter.getData().get(position).is_read = 1;
                    // Redraws every row, although only this one item changed.
                    messageListAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(messageListAdapter);

        // Load-more stays off until a successful response shows that more pages exist.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, and what 1 appends the result to the
                // current list. A failed request takes the increment back in onFail.
                page++;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getListData(false, 0);
            }
        });

        // Only the first load shows the dialog.
        getListData(true, 0);
    }

    /**
     * what 0 restarts from page 1; what 1 keeps the page onLoadMore already raised.
     */
    private void getListData(boolean isShowDialog, int what) {
        if (what == 0) {
            page = 1;
        }
        messageListPost.page = page;
        messageListPost.execute(isShowDialog, what);
    }
}
