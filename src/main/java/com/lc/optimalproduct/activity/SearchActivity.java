/*
 * Searches goods by keyword and lists the results in a RecyclerView, with a shared empty view when
 * nothing matches. The first search uses the key passed in the intent; later searches take the
 * text from the edit box when the search button is tapped. getData copies searchKey into
 * searchListPost and runs it. The callback replaces the adapter data on success, and in onEnd puts
 * the empty view back when the list is empty.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.SearchGoodItemAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.SearchListPost;
import com.lc.optimalproduct.entity.SearchListResult;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_recyclerView)
    RecyclerView recyclerView;
    /**
     * Inflated once and reused; the adapter shows it whenever its data list is empty.
     */
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;
    private SearchGoodItemAdapter searchAdapter;
    /**
     * The keyword that getData sends. Callers change it before calling getData.
     */
    private String searchKey = "";

    private SearchListPost searchListPost = new SearchListPost(new AsyCallBack<SearchListResult>() {
        @Override
        public void onSuccess(String toast, int type, SearchListResult searchListResult) throws Exception {
            // Data is replaced only on code 0. Any other code leaves the previous results on
            // screen.
            if (searchListResult.code == 0) {
                searchAdapter.setNewData(searchListResult.data);
            }
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            // Runs after the request. For example, a first search with no matches leaves size 0,
            // so the data is reset and the empty view is attached again.
            if (searchAdapter.getData().size() == 0) {
                searchAdapter.setNewData(null);
                searchAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_search_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(R.string.search);
        // Takes the search_key extra from the intent; it fills the box and drives the first search
        // below.
        searchKey = getIntent().getStringExtra("search_key");
        searchEt.setText(searchKey);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg= emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("未搜索到相关商品");
        // The adapter starts with an empty list, so getData().size() in onEnd is 0 rather than
        // failing before any result arrives.
        searchAdapter = new SearchGoodItemAdapter(context, new ArrayList<>());
        searchAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(searchAdapter);
        // Child clicks open the detail screen for the item's id at the clicked position in the
        // adapter's current data.
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodDetailsActivity.launchActivity(context, searchAdapter.getData().get(position).id);
            }
        });
        getData(true);
    }

    /**
     * The post reads searchKey at call time, so searchKey must be updated before calling this.
     */
    public void getData(boolean IsShow) {
        searchListPost.keywords = searchKey;
        searchListPost.execute(context, IsShow);
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked() {
        // searchKey is overwritten before the empty check, so an empty input leaves it as "" even
        // though no request is sent.
        searchKey = searchEt.getEditableText().toString();
        if (searchKey.equals("")) {
            // Uses the edit box's hint text as the toast message.
            Toast.makeText(context, searchEt.getHint().toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        getData(true);
    }
}
