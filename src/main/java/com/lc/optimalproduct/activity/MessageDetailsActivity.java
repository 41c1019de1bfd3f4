/*
 * Shows one message's title, time and content, and marks the message read on the server when it
 * opens unread. launchActivity puts the MessageItem into the intent as a Serializable extra under
 * "message", and onAsyLayoutInit reads it back. When a success code comes back from the read
 * request, a MyDataEvent is posted on the default EventBus for any subscribers.
 */
package com.lc.optimalproduct.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.MessageIsReadPost;
import com.lc.optimalproduct.entity.MessageItem;
import com.lc.optimalproduct.eventbus.MyDataEvent;
import com.fenrilio.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.message_details_title_tv)
    TextView titleTv;
    @BindView(R.id.message_details_time_tv)
    TextView timeTv;
    @BindView(R.id.message_details_content_tv)
    TextView contentTv;

    private MessageItem messageItem;

    private MessageIsReadPost isReadPost = new MessageIsReadPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle result) throws Exception {
            if (result.code == 0) {
                EventBus.getDefault().post(new MyDataEvent());
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_message_details);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.message_details));

        // The "message" extra must be present; without it messageItem is null and the setText
        // calls below throw.
        messageItem = (MessageItem) getIntent().getSerializableExtra("message");

        titleTv.setText(messageItem.title);
        timeTv.setText(messageItem.create_time);
        contentTv.setText(messageItem.content);

        // Only unread items (is_read 0) send the request. MessageListActivity sets its own copy to
        // 1 separately.
        if (messageItem.is_read == 0) {
            isReadPost.message_id = messageItem.id;
            isReadPost.execute();
        }
    }

    /**
     * Needs a Serializable MessageItem, because it travels as an intent extra.
     */
    public static void launchActivity(Context context, MessageItem item) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("message", item);
        context.startActivity(intent);
    }
}
