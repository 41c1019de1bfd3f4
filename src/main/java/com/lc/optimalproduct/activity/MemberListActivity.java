/*
 * Shows members in one list split over two tabs, bought and not bought, both filled by a single
 * request. onAsyLayoutInit builds the tabs, the empty view, the adapter and the refresh listeners,
 * then sends the first request. The MemberListPost callback keeps the whole response in dataResult
 * and shows the half that matches position. Switching tabs only swaps the adapter's data from
 * dataResult and never calls getListData, so it does not ask the server again. getListData copies
 * page and status onto the shared post before each execute.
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
import com.lc.optimalproduct.adapter.basequick.MemberListAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.MemberListPost;
import com.lc.optimalproduct.entity.MemberResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseActivity {

    /**
     * Selected tab index: 0 shows is_buy, 1 shows no_buy. It starts at 0 and only onTabSelect
     * changes it.
     */
    private int position;
    /**
     * Copied into the request's status on every call; nothing in this class assigns it, so it
     * keeps its default 0.
     */
    private int status;
    private MemberListAdapter memberListAdapter;
    /**
     * Page for the next request. getListData resets it to 1 for a refresh, and onLoadMore raises
     * it before asking.
     */
    private int page = 1;
    @BindView(R.id.member_list_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.member_list_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.member_list_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;
    /**
     * Last refresh response, holding both tab lists. It stays null until the first success
     * arrives, which is why onTabSelect checks it.
     */
    private MemberResult.DataResult dataResult;

    /**
     * Handles every member request. Its type is compared with the same 0 and 1 that getListData
     * passes as what: 0 for a refresh, anything else for load-more.
     */
    private MemberListPost memberListPost = new MemberListPost(new AsyCallBack<MemberResult>() {
        @Override
        public void onSuccess(String toast, int type, MemberResult result) throws Exception {
            if (result.code == 0) {
                // A refresh stores the whole response so later tab switches can reuse it, then
                // shows only the current tab's half. For example, with position 1 the adapter gets
                // no_buy.
                if (type == 0) {
                    dataResult = result.data;
                    if (position == 0) {
                        memberListAdapter.setNewData(result.data.is_buy);
                    }else if (position == 1) {
                        memberListAdapter.setNewData(result.data.no_buy);
                    }
                } else {
                    memberListAdapter.addData(result.data.is_buy);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both finish calls run whatever kind of request ended, so neither the refresh spinner
            // nor the load-more spinner is left running.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            // An empty list swaps in the shared empty view with the member message instead of
            // showing a blank screen.
            if (memberListAdapter.getData().size() == 0) {
                memberListAdapter.setNewData(null);
                memberListAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_member_list_layout);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle savedInstanceState) {
        // Binding must come first, because the tab layout, list and refresh layout fields are used
        // below.
        ButterKnife.bind(this);
        setTitleName(R.string.member_list);

        List<String> titles = new ArrayList<>();
        titles.add("已购买");
        titles.add("未购买");

        // Each entity captures its index in finalI and reads its title from titles at that index.
        // Both icon getters return 0.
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

        tablayout.setTabData(tabEntities);
        // position is still 0 at this point, so the first tab starts selected.
        tablayout.setCurrentTab(position);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                MemberListActivity.this.position = position;
                // both lists come from the last refresh, which may not have arrived yet
                if (dataResult != null) {
                    if (MemberListActivity.this.position == 0) {
                        memberListAdapter.setNewData(dataResult.is_buy);
                    }else if (MemberListActivity.this.position == 1) {
                        memberListAdapter.setNewData(dataResult.no_buy);
                    }
                }

                // This also runs when dataResult is null. A switch before the first response, or
                // to an empty half, therefore shows the empty view.
                if (memberListAdapter.getData().size() == 0) {
                    memberListAdapter.setNewData(null);
                    memberListAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Inflated once with no parent and reused for every empty state on this screen.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无会员信息～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        memberListAdapter = new MemberListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(memberListAdapter);

        // Nothing in this class turns load-more back on, so only the first request and
        // pull-to-refresh reach the server.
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

        // Only the first load shows the dialog; pull-to-refresh passes false.
        getListData(true, 0);
    }

    /**
     * what 0 restarts from page 1; any other value keeps the page onLoadMore already raised. The
     * fields live on one shared post object, so they are set again before every execute.
     */
    private void getListData(boolean isShowDialog, int what) {
        if (what == 0) {
            page = 1;
        }
        memberListPost.page = page;
        memberListPost.status = status;
        memberListPost.execute(isShowDialog, what);
    }
}
