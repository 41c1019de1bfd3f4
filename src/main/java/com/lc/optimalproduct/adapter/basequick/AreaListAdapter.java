/*
 * Shows one region name per row for an area list, and reports taps on the row layout as child
 * clicks so the owner can read the tapped AreaItem by its position.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.AreaItem;

import java.util.List;

public class AreaListAdapter extends BaseQuickAdapter<AreaItem, BaseViewHolder> {

    private Context context;

    public AreaListAdapter(Context context, @Nullable List<AreaItem> data) {
        super(R.layout.item_area_view, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AreaItem item) {
        helper.setText(R.id.item_area_name_tv, item.region_name);
        helper.addOnClickListener(R.id.item_area_layout);
    }
}
