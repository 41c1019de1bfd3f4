/*
 * Robolectric tests of orders. list logs a user in and opens MyOrderActivity on the status tab
 * named by the "type" extra. cards flattens the texts of each laid-out card into one string per
 * card, each ending in '|'. details taps a goods line and opens the intent that tap started. Each
 * order action is tapped by its button text and confirmed through affirm with the dialog's text.
 * It is then checked by its toast, by whether the details screen closed, and by how cards reads
 * after the list reloads. The 2000dp height lets all of UID's cards be laid out at once, since
 * cards sees only laid-out children.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.optimalproduct.activity.GoodDetailsActivity;
import com.lc.optimalproduct.activity.LogisticsDetailsActivity;
import com.lc.optimalproduct.activity.MyOrderActivity;
import com.lc.optimalproduct.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** O1-O6: the order list by status and search, order details and the actions on an order. */
@Config(qualifiers = "h2000dp")
public class OrderTest extends AppCase {

    /**
     * type "0" opens the all tab; "1" and "2" open a single status tab, and a single-status list
     * hides the all tab.
     */
    static MyOrderActivity list(String uid, String type) {
        login(uid);
        return open(MyOrderActivity.class, new Intent().putExtra("type", type));
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of each order card, one card a string. */
    static String cards(MyOrderActivity list) {
        RecyclerView cards = list.findViewById(R.id.order_recyclerView);
        StringBuilder s = new StringBuilder();
        // Each card's texts end with '\n', so a card reads "...\n|", and split on "\\|" gives one
        // element per card.
        for (int i = 0; i < cards.getChildCount(); i++) s.append(texts(cards.getChildAt(i))).append('|');
        return s.toString();
    }

    /** Taps a goods line of the list and opens the order details it starts. */
    static OrderDetailsActivity details(MyOrderActivity list, String goods) {
        tap(root(list), goods);
        return open(OrderDetailsActivity.class, started(list));
    }

    // O1
    @Test
    public void listShowsEachOrderWithTheButtonsOfItsStatusAndFiltersByTab() {
        MyOrderActivity list = list(UID, "0");
        String all = cards(list);
        // UID's cards come in the order D101011 unpaid, D101014 to receive and D101018 done, each
        // showing the buttons of its status.
        assertTrue(all, all.startsWith("订单编号:D101011\n待付款\n赣南脐橙\n"));
        assertTrue(all, all.contains("¥89.80\n取消订单\n立即支付\n|订单编号:D101014\n待收货\n"));
        assertTrue(all, all.contains("¥110.80\n查看物流\n确认收货\n|订单编号:D101018\n已完成\n"));
        assertTrue(all, all.endsWith("¥44.40\n删除订单\n|"));
        click(list, R.id.order_radio2);
        // The pattern allows no '|' before the final one, so the to-receive tab holds exactly one
        // card, D101014.
        assertTrue(cards(list).matches("订单编号:D101014\n[^|]*\\|"));
        click(list, R.id.order_radio3);
        // The radio3 tab has no orders for this user and shows the empty note in place of cards.
        assertTrue(texts(list.findViewById(R.id.order_recyclerView)).contains("暂无订单信息～"));
    }

    // O1: the "all" tab shows only when the list opens on it
    @Test
    public void statusEntryShowsItsOrdersWithoutTheAllTab() {
        MyOrderActivity list = list(UID, "1");
        assertEquals(View.GONE, list.findViewById(R.id.order_radio0).getVisibility());
        assertTrue(cards(list).matches("订单编号:D101011\n[^|]*\\|"));
    }

    // O1
    @Test
    public void searchFindsOrdersByGoodsNameAndClearingTheBoxShowsAllAgain() {
        MyOrderActivity list = list(UID, "0");
        EditText search = list.findViewById(R.id.order_search_et);
        search.setText("大米");
        // onEditorAction with IME_ACTION_SEARCH runs the search the same way the keyboard's search
        // key does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(cards(list).matches("订单编号:D101014\n[^|]*\\|"));
        // Clearing the text, with no search action, must reload every order by itself: the 3 cards
        // come back.
        search.setText("");
        idle();
        assertEquals(3, cards(list).split("\\|").length);
    }

    // O2
    @Test
    public void detailsShowTheOrderCopyItsNumberAndOpenTheGoods() {
        // 洗衣液 is one goods line of order D101014, which also lists 东北大米.
        OrderDetailsActivity details = details(list(UID, "0"), "洗衣液");
        String shown = texts(root(details));
        assertTrue(shown, shown.startsWith("订单详情\n"));
        assertTrue(shown, shown.contains("待收货\n收货人：张三\n13800000001\n收货地址: 广东省广州市天河区示例路88号\n东北大米\n"));
        assertTrue(shown, shown.contains("D101014\n复制\n"));
        assertTrue(shown, shown.contains("SF1000200030\n"));
        assertTrue(shown, shown.contains("普通快递\n"));
        assertTrue(shown, shown.contains("¥98.80\n"));
        assertEquals("¥110.80", text(details, R.id.order_details_price_tv));
        // A to-receive order hides the pay button and puts confirm receipt on the other bottom
        // button.
        assertEquals(View.GONE, details.findViewById(R.id.bottom_order_pay_tv).getVisibility());
        assertEquals("确认收货", text(details, R.id.bottom_order_cancle_tv));
        tap(root(details), "复制");
        assertEquals("复制成功", toastText());
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the bare order number on the clipboard.
        assertEquals("D101014", clip.getText().toString());
        tap(root(details), "洗衣液");
        Intent goods = started(details);
        assertEquals(GoodDetailsActivity.class.getName(), goods.getComponent().getClassName());
    }

    // O3
    @Test
    public void cancellingAnUnpaidOrderFromTheListMarksItCancelled() {
        MyOrderActivity list = list(UID, "0");
        tap(root(list), "取消订单");
        affirm("您确定取消订单吗？");
        assertEquals("取消成功", toastText());
        // The first card is D101011; after cancelling it reads 已取消 and loses its pay button.
        String first = cards(list).split("\\|")[0];
        assertTrue(first, first.startsWith("订单编号:D101011\n已取消\n"));
        assertFalse(first, first.contains("立即支付"));
    }

    // O2, O3
    @Test
    public void cancellingFromTheDetailsClosesThemAndReloadsTheList() {
        MyOrderActivity list = list(UID, "0");
        OrderDetailsActivity details = details(list, "赣南脐橙");
        assertTrue(texts(root(details)).contains("暂无物流信息\n"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.bottom_order_pay_tv).getVisibility());
        click(details, R.id.bottom_order_cancle_tv);
        affirm("您确定取消订单吗？");
        assertEquals("取消成功", toastText());
        assertTrue(details.isFinishing());
        // The details screen finishing and the list's first card changing together show that the
        // list reloaded behind the details.
        assertTrue(cards(list).startsWith("订单编号:D101011\n已取消\n"));
    }

    // O4
    @Test
    public void confirmingReceiptFromTheListFinishesTheOrder() {
        MyOrderActivity list = list(UID, "0");
        tap(root(list), "确认收货");
        affirm("温馨提示\n确认收货后非质量问题\n不能申请退货退款哦");
        assertEquals("确认收货成功", toastText());
        // Index 1 is D101014; once it is confirmed it shows the done status and ends with the
        // delete button alone.
        String second = cards(list).split("\\|")[1];
        assertTrue(second, second.startsWith("订单编号:D101014\n已完成\n"));
        assertTrue(second, second.endsWith("删除订单\n"));
    }

    // O4
    @Test
    public void confirmingReceiptFromTheDetailsClosesThemAndReloadsTheList() {
        MyOrderActivity list = list(UID, "0");
        OrderDetailsActivity details = details(list, "东北大米");
        click(details, R.id.bottom_order_cancle_tv);
        affirm("温馨提示\n确认收货后非质量问题\n不能申请退货退款哦");
        assertEquals("确认收货成功", toastText());
        assertTrue(details.isFinishing());
        assertTrue(cards(list).contains("订单编号:D101014\n已完成\n"));
    }

    // O4: a refused receipt keeps the details open with the server's message
    @Test
    public void refusedReceiptKeepsTheDetailsOpen() {
        MyOrderActivity list = list(UID, "0");
        tap(root(list), "东北大米");
        // The intent is taken before the receipt is confirmed from the list, so the details opened
        // from it still offer confirm receipt for an order that is already done.
        Intent stale = started(list);
        tap(root(list), "确认收货");
        affirm("温馨提示\n确认收货后非质量问题\n不能申请退货退款哦");
        OrderDetailsActivity details = open(OrderDetailsActivity.class, stale);
        click(details, R.id.bottom_order_cancle_tv);
        affirm("温馨提示\n确认收货后非质量问题\n不能申请退货退款哦");
        // The second confirm is refused with the server's message, and the screen stays open.
        assertEquals("订单不是待收货状态", toastText());
        assertFalse(details.isFinishing());
    }

    // O5
    @Test
    public void deletingAFinishedOrderFromTheListRemovesIt() {
        MyOrderActivity list = list(UID, "0");
        tap(root(list), "删除订单");
        affirm("您确定删除订单吗？");
        assertEquals("删除成功", toastText());
        assertFalse(cards(list).contains("D101018"));
        // Two of the three cards remain.
        assertEquals(2, cards(list).split("\\|").length);
    }

    // O5
    @Test
    public void deletingFromTheDetailsClosesThemAndRemovesTheOrder() {
        MyOrderActivity list = list(UID, "0");
        OrderDetailsActivity details = details(list, "牙膏");
        // For a finished order the same bottom button deletes.
        assertEquals("删除订单", text(details, R.id.bottom_order_cancle_tv));
        click(details, R.id.bottom_order_cancle_tv);
        affirm("您确定删除订单吗？");
        assertEquals("删除成功", toastText());
        assertTrue(details.isFinishing());
        assertFalse(cards(list).contains("D101018"));
    }

    // O6
    @Test
    public void trackingShowsTheShipmentTimeline() {
        MyOrderActivity list = list(UID, "0");
        tap(root(list), "查看物流");
        LogisticsDetailsActivity track = open(LogisticsDetailsActivity.class, started(list));
        String shown = texts(root(track));
        assertTrue(shown, shown.contains("待收货\n"));
        assertTrue(shown, shown.contains("东北大米\n"));
        assertTrue(shown, shown.contains("共2件商品\n"));
        assertTrue(shown, shown.contains("收货人: 张三\n13800000001\n收货地址: 广东省广州市天河区示例路88号\n"));
        // The latest event comes before the earlier one on the timeline.
        assertTrue(shown, shown.indexOf("快件已到达广州天河营业点") < shown.indexOf("商家已发货"));
        assertTrue(shown, shown.contains("2024-05-11 16:20:00\n"));
        OrderDetailsActivity details = details(list, "东北大米");
        // The logistics button on the details screen starts the same tracking screen.
        click(details, R.id.bottom_logistics_tv);
        assertEquals(LogisticsDetailsActivity.class.getName(), started(details).getComponent().getClassName());
    }

    // O6: an order not yet shipped has no timeline
    @Test
    public void trackingAnUnshippedOrderSaysThereIsNoShipment() {
        // User 2's type "2" tab, the tab that listed the to-receive order above, holds an order
        // with no shipment data.
        MyOrderActivity list = list("2", "2");
        tap(root(list), "查看物流");
        LogisticsDetailsActivity track = open(LogisticsDetailsActivity.class, started(list));
        assertTrue(texts(root(track)).contains("暂无物流信息～"));
        // The header image closes the tracking screen.
        track.findViewById(R.id.header_logistics_tohomne_img).performClick();
        assertTrue(track.isFinishing());
    }
}
