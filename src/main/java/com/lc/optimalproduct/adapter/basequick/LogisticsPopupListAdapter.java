/*
 * Lists courier company names as plain strings, one per row, and reports taps on a row's layout as
 * child clicks so the owner can look the name up by position.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;

import java.util.List;

/**
 * desc: 物流快递公司列表
 */
public class LogisticsPopupListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public LogisticsPopupListAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_popup_logistics_view, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String text) {
        helper.setText(R.id.item_logistics_name_tv, text);
        helper.addOnClickListener(R.id.item_popup_logistics_layout);
    }
}
