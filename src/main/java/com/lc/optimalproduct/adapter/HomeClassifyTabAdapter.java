/*
 * Shows the home category tabs as a single sticky row inside a vlayout DelegateAdapter. On bind
 * the row's inner RecyclerView gets a horizontal LinearLayoutManager and a new ClassifyItemAdapter
 * over the tab list. Tab clicks pass through to the listener set by setListener, and updatePos
 * forwards a selected position to the inner adapter. setListener must be called before a tab is
 * clicked, and updatePos is only usable after the row has been bound.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.ClassifyTabItem;

import java.util.List;

/**
 * @Description : classs introduce - 首页分类tabRecyclerView
 */

public class HomeClassifyTabAdapter extends DelegateAdapter.Adapter<HomeClassifyTabAdapter.ViewHolder> {

    private Context context;
    private StickyLayoutHelper stickyLayoutHelper;
    private LinearLayoutManager linearLayoutManager;
    private List<ClassifyTabItem> list;
    private onItemClickListener listener;
    /**
     * Created afresh on every bind. It is null until the first bind, so calling updatePos before
     * then throws NullPointerException.
     */
    public ClassifyItemAdapter classifyItemAdapter;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public HomeClassifyTabAdapter(Context context, List<ClassifyTabItem> list) {
        this.context = context;
        this.list = list;
        // A StickyLayoutHelper keeps this one-row section pinned while the outer list scrolls.
        stickyLayoutHelper = new StickyLayoutHelper(true);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return stickyLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_classify_tab_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A new manager and inner adapter are built on every bind, so any selection state kept
        // only in the old inner adapter is lost on rebind.
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);

        classifyItemAdapter = new ClassifyItemAdapter(context, list);
        holder.recyclerView.setAdapter(classifyItemAdapter);

        classifyItemAdapter.setListener(new ClassifyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Forwards the tapped tab index; this throws NullPointerException if no listener
                // has been set.
                listener.onItemClick(pos);
            }
        });
    }

    public void updatePos(int pos) {
        classifyItemAdapter.updatePos(pos);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_classify_recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the index of the tapped tab in the list given to the constructor.
     */
    public interface onItemClickListener {
        void onItemClick(int pos);
    }
}
