/*
 * Shows a paged performance list under a header card about the member, loading pages through
 * PerformanceListPost into a RecyclerView adapter that carries that header. onAsyLayoutInit
 * inflates the header, wires the refresh layout and requests the first page. getListData writes
 * the shared page counter into the single post object and passes a type: 0 for a fresh load, 1 for
 * an added page. The post's callback uses that type to decide between filling the header and
 * replacing the list, or appending rows. Its onEnd stops both refresh animations.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.PerformanceListAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.PerformanceListPost;
import com.lc.optimalproduct.entity.PerformanceListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

public class PerformanceListActivity extends BaseActivity {

    @BindView(R.id.performance_list_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.performance_list_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private View headerView;
    private PerformanceListAdapter listAdapter;
    private LinearLayout totalLayout;
    private ImageView levelImg;
    private TextView memberNameTv;
    private ImageView cityImg1, cityImg2;
    private TextView momthPriceTv, totalPriceTv;

    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    private int position;
    /**
     * Page to request next. Every type-0 load resets it to 1, and each load-more adds 1 first, so
     * the listener and getListData share it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_performance_list_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before the views are touched, because recyclerView and smartRefreshLayout stay
        // null until the binding assigns them.
        ButterKnife.bind(this);
        setTitleName(R.string.performance_list);

        // The header is inflated without a parent and given to the adapter below. Its child views
        // are looked up here and kept in fields so the success callback can fill them later.
        headerView = View.inflate(context, R.layout.header_member_performance_view, null);
        totalLayout = headerView.findViewById(R.id.header_total_layout);
        levelImg = headerView.findViewById(R.id.header_performance_level_img);
        memberNameTv = headerView.findViewById(R.id.header_performance_name_tv);
        cityImg1 = headerView.findViewById(R.id.header_performance_city_type1);
        cityImg2 = headerView.findViewById(R.id.header_performance_city_type2);
        momthPriceTv = headerView.findViewById(R.id.header_performance_month_price_tv);
        totalPriceTv = headerView.findViewById(R.id.header_performance_all_price_tv);

        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无业绩明细～");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new PerformanceListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setHeaderView(headerView);
        // Load-more is switched off, so only pull-to-refresh triggers loads here, and each one
        // reloads page 1.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // The page moves forward before the request, and type 1 keeps that value in
                // getListData. For example, page 1 becomes 2 and the returned rows are appended.
                page += 1;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                getListData(false, 0);
            }
        });

        // The first load shows progress (isShow true) and is type 0, so it resets the page and
        // also fills the header.
        getListData(true, 0);
    }

    /**
     * A type of 0 restarts from page 1 and replaces the rows; any other type keeps the current
     * page and appends. The type travels through execute back to the callback.
     */
    private void getListData(boolean isShow, int type) {
        if (type == 0){
            page = 1;
        }
        performanceListPost.page = page;
        performanceListPost.execute(isShow, type);
    }

    /**
     * One post instance serves every request, so its page field is overwritten before each
     * execute. It is built at field initialization, before onCreate, and its callback reads views
     * that are bound only later.
     */
    private PerformanceListPost performanceListPost = new PerformanceListPost(new AsyCallBack<PerformanceListResult>() {

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both calls run in onEnd, so whichever animation was started, refresh or load-more,
            // is stopped.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        @Override
        public void onSuccess(String toast, int type, PerformanceListResult responses) throws Exception {
            // Only code 0 changes anything. On any other code the header and list keep their
            // previous contents, while onEnd still stops the animations.
            if (responses.code == 0) {
                if (type == 0) {
                    if (responses.data.member != null) {
                        memberNameTv.setText(responses.data.member.nickname + " " + responses.data.member.user_no + " 【" + responses.data.member.grade_name + "】");
                        momthPriceTv.setText(responses.data.member.month_score);
                        totalPriceTv.setText(responses.data.member.total_score);
                        // The total row is only ever made visible here, never hidden again, so
                        // once shown it stays shown across refreshes.
                        if (responses.data.member.show_total == 1) {
                            totalLayout.setVisibility(View.VISIBLE);
                        }
                        // The level image loads only when grade_img is non-empty, with the image
                        // host prefixed to the returned path.
                        if (!TextUtils.isEmpty(responses.data.member.grade_img)) {
                            GlideLoader.getInstance().get(context, "http://img.example" + responses.data.member.grade_img, levelImg);
                        }
                    }

                    // A type-0 result replaces all rows with setNewData; later pages are appended
                    // with addData.
                    listAdapter.setNewData(responses.data.list);
                } else {
                    listAdapter.addData(responses.data.list);
                }
            }
        }
    });
}
