/*
 * Binds message rows into item_message_view. Title, content and time are written, and an unread
 * marker is shown only when is_read is 0. The row layout is registered as a child-click target, so
 * the host's OnItemChildClickListener receives taps on it.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.MessageItem;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {

    private Context context;

    public MessageListAdapter(Context context, List<MessageItem> dataList) {
        super(R.layout.item_message_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItem item) {

        helper.setText(R.id.item_message_name_tv ,  item.title);
        helper.setText(R.id.item_message_content_tv ,  item.content);
        helper.setText(R.id.item_message_createtime_tv ,  item.create_time);

        TextView is_readTv = helper.getView(R.id.item_message_isread_tv);

        // Any non-zero is_read hides the marker. Setting visibility in both branches stops a
        // recycled row from keeping the previous message's state.
        if(item.is_read == 0) {
            is_readTv.setVisibility(View.VISIBLE);
        } else {
            is_readTv.setVisibility(View.GONE);
        }

        // Registering the id on each bind is what routes taps to the host's child-click listener
        // rather than the whole-item listener.
        helper.addOnClickListener(R.id.item_message_layout);
    }
}
