/*
 * Shows a logistics timeline, one status and time per row. The row at layout position 1 gets the
 * completed icon and every other row the ordinary one. Layout position counts the base adapter's
 * header views, so with one header this is the first data item and with none it is the second.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.LogisticsItemData;

import java.util.List;

public class LogisticsListAdapter extends BaseQuickAdapter<LogisticsItemData, BaseViewHolder> {
    /**
     * Same list that was passed to the base adapter; convert never reads it.
     */
    private List<LogisticsItemData> list;

    private Context context;

    public LogisticsListAdapter(Context context, @Nullable List<LogisticsItemData> data) {
        super(R.layout.item_logistics_view, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsItemData item) {
        ImageView imageView = helper.getView(R.id.item_logistics_status_img);
        // Logs each bound layout position at error level under the tag POS==.
        Log.e("POS==", helper.getLayoutPosition() + "---");
        if (helper.getLayoutPosition() == 1) {
            imageView.setImageResource(R.mipmap.icon_logistics_complete);
        } else {
            imageView.setImageResource(R.mipmap.icon_logistics_other);
        }
        helper.setText(R.id.item_logistics_status_tv, item.status);
        helper.setText(R.id.item_logistics_time_tv, item.time);
    }
}
