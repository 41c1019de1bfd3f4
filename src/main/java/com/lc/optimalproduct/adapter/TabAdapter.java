/*
 * Supplies one sticky row that holds a tab strip, for a vlayout DelegateAdapter list. Each bind
 * rebuilds the tabs from the home_tab_titles string array and selects the tab at the pos given to
 * the constructor. Selecting a tab passes its index, a fixed label and the whole title array to
 * the callback. The StickyLayoutHelper made in the constructor is returned as this adapter's
 * layout helper, which pins the row while the list scrolls.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;

import java.util.ArrayList;

public class TabAdapter extends DelegateAdapter.Adapter<TabAdapter.ViewHolder> {

    private Context context;
    /**
     * Tab selected on every bind; it never changes after construction, so a rebind goes back to
     * this tab whatever the user picked.
     */
    private int pos;
    private StickyLayoutHelper stickyLayoutHelper;
    private OnItemViewClickCallBack itemViewClickCallBack;

    public TabAdapter(Context context, int pos, OnItemViewClickCallBack itemViewClickCallBack) {
        this.context = context;
        this.pos = pos;
        stickyLayoutHelper = new StickyLayoutHelper();
        this.itemViewClickCallBack = itemViewClickCallBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return stickyLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        final String[] titles = context.getResources().getStringArray(R.array.home_tab_titles);
        for (int i = 0; i < titles.length; i++) {
            final int finalI = i;
            // Each entity has no icons (0 for both states) and reads its title from the captured
            // array by its own index.
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles[finalI];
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
        holder.tablayout.setTabData(mTabEntities);
        holder.tablayout.setCurrentTab(pos);
        holder.tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only a change of tab reaches the callback; onTabReselect below does nothing.
                itemViewClickCallBack.onItemViewClickCallBack(position, "点击分类", titles);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one row: the tab strip itself.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type, so every holder this adapter makes is a tab row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_commonTabLayout)
        CommonTabLayout tablayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
