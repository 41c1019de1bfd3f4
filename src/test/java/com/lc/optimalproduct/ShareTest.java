/*
 * Follows two share paths up to the WeChat call, which fails here. The share tab's first poster
 * opens a dialog whose friend button is pressed. The goods details share icon opens a grid of
 * targets whose first cell is clicked. ShadowDialog.getLatestDialog picks up each dialog the click
 * showed. Both paths must end in the 分享失败 toast, and the goods dialog must also close.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.optimalproduct.activity.GoodDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** SH1, SH2: the share tab and sharing goods; WeChat can't be reached here, so sharing reports a failure. */
public class ShareTest extends AppCase {

    // SH1
    @Test
    public void shareTabSendsAPoster() {
        login(UID);
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "分享");
        RecyclerView posters = main.findViewById(R.id.share_recyclerView);
        // The share tab lists two posters from the server.
        assertEquals(2, posters.getChildCount());
        posters.getChildAt(0).findViewById(R.id.item_share_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_haoyou).performClick();
        assertEquals("分享失败", toastText());
    }

    // SH2
    @Test
    public void shareGoodsToWeChat() {
        login(UID);
        GoodDetailsActivity goods = GoodsTest.goods(1);
        goods.findViewById(R.id.item_goods_info_share_img).performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        GridView targets = share.findViewById(R.id.share_grid_view);
        // performItemClick passes the first cell's view and position 0 to the grid's item
        // listener.
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        assertEquals("分享失败", toastText());
        assertFalse(share.isShowing());
    }
}
