/*
 * A vlayout section that lists category tabs in a linear layout. Selection lives in each
 * ClassifyTabItem's isSeleced flag, which onBindViewHolder reads to pick the background and text
 * colour. A tap or updatePos clears every flag and sets one, and a tap also reports the position
 * to the listener. Neither path calls a notify method, so rows keep their old styling until they
 * are bound again.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.ClassifyTabItem;

import java.util.ArrayList;
import java.util.List;

public class ClassifyItemAdapter extends DelegateAdapter.Adapter<ClassifyItemAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's list without copying, so flag changes here are seen by whoever
     * holds that list.
     */
    private List<ClassifyTabItem> tabList = new ArrayList<>();
    private LayoutHelper layoutHelper;
    /**
     * Must be set before any tab is tapped, since onClick calls it directly.
     */
    private onItemClickListener  listener;

    public void setListener(onItemClickListener listener){
        this.listener=listener;
    }

    public ClassifyItemAdapter(Context context, List<ClassifyTabItem> mTabDatas) {
        this.context = context;
        tabList = mTabDatas;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_itemview, parent, false));
    }

    @Override public int getItemViewType(int position) {
        // Every row reports view type 4, the same constant EmptyDataAdapter returns.
        return 4;
    }
    /**
     * The click listener captures this bind's position, so it stays correct only while the list
     * order is unchanged since the last bind.
     */
    @Override public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ClassifyTabItem item = tabList.get(position);
        holder.titleTv.setText(item.name);

        holder.itemLayout.setBackgroundResource(item.isSeleced ? R.drawable.tab_bottomline_selected : R.drawable.tab_bottomline_normal);
        holder.titleTv.setTextColor(item.isSeleced ? context.getResources().getColor(R.color.main_color) : context.getResources().getColor(R.color.black));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag so only one tab is selected; with 4 tabs, tapping position 2
                // leaves only item 2 true, with pos 2.
                for (int i = 0; i < tabList.size(); i++) {
                    tabList.get(i).isSeleced = false;
                }
                tabList.get(position).isSeleced = true;
                tabList.get(position).pos = position;
                Log.e("sfdsfs7",""+tabList.get(position));
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Same selection change as a tap, but without calling the listener; position must be within
     * 0..size-1 or get throws.
     */
    public void updatePos(int position){
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).isSeleced = false;
        }
        tabList.get(position).isSeleced = true;
        tabList.get(position).pos = position;
    }

    @Override public int getItemCount() {
        return tabList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_classify_name_tv)
        TextView titleTv;
        @BindView(R.id.item_classify_name_layout)
        FrameLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            // Fills titleTv and itemLayout through the generated
            // ClassifyItemAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener{//点击接口
        void onItemClick(int pos);
    }

}
