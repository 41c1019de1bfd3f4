/*
 * Robolectric tests of the message list and message details. login sets the user,
 * MessageListActivity loads that user's rows from the "messages" store, and row texts and unread
 * marks are read from the RecyclerView children. Reading a message must clear its mark in the
 * list, show it in MessageDetailsActivity, and stay cleared when the list is opened again. Paging
 * is tested by growing the store past one page and pulling for more, first against an unreachable
 * address and then against the server.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lc.optimalproduct.activity.MessageDetailsActivity;
import com.lc.optimalproduct.activity.MessageListActivity;
import com.lc.optimalproduct.entity.MessageItem;

import org.junit.Test;

import java.util.Map;

/** M1, M2: the message list and reading a message. */
public class MessageTest extends AppCase {

    /**
     * getChildAt indexes laid-out children, which match adapter positions only while the list is
     * scrolled to its top.
     */
    private static View row(MessageListActivity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.message_recyclerView)).getChildAt(position);
    }

    /**
     * Returns the visibility of the row's unread label: VISIBLE for unread, GONE once read.
     */
    private static int unreadMark(MessageListActivity list, int position) {
        return row(list, position).findViewById(R.id.item_message_isread_tv).getVisibility();
    }

    // M1, M2
    @Test
    public void readingAnUnreadMessageShowsItAndMarksItRead() {
        login(UID);
        MessageListActivity list = open(MessageListActivity.class);
        // The unread row has an extra empty text line after its title that the read row lacks.
        assertEquals("订单已发货\n\n您的订单已发货，请注意查收。\n2024-05-10 18:00:00\n", texts(row(list, 0)));
        assertEquals("欢迎加入\n欢迎成为会员！\n2023-03-01 09:30:00\n", texts(row(list, 1)));
        assertEquals(View.VISIBLE, unreadMark(list, 0));
        assertEquals(View.GONE, unreadMark(list, 1));
        tap(row(list, 0), "订单已发货");
        assertEquals(View.GONE, unreadMark(list, 0));
        Intent read = started(list);
        // Android parcels the intent when it starts, before the row is marked read; Robolectric hands on the same item
        ((MessageItem) read.getSerializableExtra("message")).is_read = 0;
        MessageDetailsActivity details = open(MessageDetailsActivity.class, read);
        assertEquals("订单已发货", text(details, R.id.message_details_title_tv));
        assertEquals("2024-05-10 18:00:00", text(details, R.id.message_details_time_tv));
        assertEquals("您的订单已发货，请注意查收。", text(details, R.id.message_details_content_tv));
        // A freshly opened list must also show the row as read, so the change outlives the first
        // list's adapter.
        assertEquals(View.GONE, unreadMark(open(MessageListActivity.class), 0));
    }

    // M1: a page that failed to load comes with the next pull
    @Test
    public void failedPageComesWithTheNextPull() {
        login(UID);
        Map<Integer, JsonObject> messages = store("messages");
        // Copies an existing message under the ids 5000 to 5019, which adds twenty rows to the two
        // already stored.
        for (int id = 5000; id < 5020; id++) messages.put(id, messages.values().iterator().next().deepCopy());
        MessageListActivity list = open(MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.message_recyclerView);
        // The first pass points the app at port 1 of localhost, where the load fails; the second
        // pass restores the server address, and the same pull must then fetch the missed page.
        for (String address : new String[]{"http://127.0.0.1:1", server.address()}) {
            System.setProperty("optimalproduct.server", address);
            // Scrolling to row 19 brings the end of the list into reach, so the upward drag loads
            // more rather than refreshing.
            rows.scrollToPosition(19);
            idle();
            View refresh = list.findViewById(R.id.message_smartRefreshLayout);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // Down at y 1200, then move and up at y 0: an upward drag, the reverse of the home
                // page's pull to refresh.
                refresh.onTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 1200 : 0, 0));
            }
            idle();
        }
        // 22 is the 2 stored messages plus the 20 copies, so the failed page was neither lost nor
        // loaded twice.
        assertEquals(22, rows.getAdapter().getItemCount());
    }

    // M1
    @Test
    public void noMessagesShowsTheEmptyNote() {
        // User 3 has no messages in the store.
        login("3");
        MessageListActivity list = open(MessageListActivity.class);
        assertTrue(texts(list.findViewById(R.id.message_recyclerView)).contains("消息空空如也～"));
    }
}
