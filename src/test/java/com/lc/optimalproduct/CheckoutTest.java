/*
 * Walks an order from a confirm screen through the cashier to the order lists, both for cart
 * orders (car_id 1010) and for buy-now orders (goods, count, spec). cashier taps submit, checks
 * that the confirm screen closes, and builds the cashier from the intent it started. payByBalance
 * and key then drive the pay-password keypad, and orders follows the order list that the cashier
 * or a pay callback opens, checking the tab it asked for. Replies from WeChat, Alipay and UnionPay
 * are played by calling their callbacks, lifecycle or result paths directly. Totals rest on the
 * seeded prices: 29.90 for the cart line and 39.90 per unit of goods 1 with spec 11.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.lc.optimalproduct.activity.ConfirmMoreOrderActivity;
import com.lc.optimalproduct.activity.ConfirmSingleOrderActivity;
import com.lc.optimalproduct.activity.ForgetPayPswActivity;
import com.lc.optimalproduct.activity.MyOrderActivity;
import com.lc.optimalproduct.activity.ShouYinActivity;
import com.lc.optimalproduct.entity.ConfirmOrderInfoData;
import com.lc.optimalproduct.wxapi.WXEntryActivity;
import com.lc.optimalproduct.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.unionpay.UnpaidActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** P1-P9: confirming an order, the cashier and its ways to pay. */
public class CheckoutTest extends AppCase {

    private static ConfirmMoreOrderActivity cartOrder() {
        return open(ConfirmMoreOrderActivity.class, intent(ConfirmMoreOrderActivity.class).putExtra("car_id", "1010"));
    }

    private static ConfirmSingleOrderActivity buyNow(int gid, int num, int attrId) {
        return open(ConfirmSingleOrderActivity.class, intent(ConfirmSingleOrderActivity.class)
                .putExtra("goods_id", gid).putExtra("num", num).putExtra("goods_attr_id", attrId));
    }

    /** Submits the confirm screen and opens the cashier it starts. */
    private static ActivityController<ShouYinActivity> cashier(Activity confirm, int submit) {
        click(confirm, submit);
        assertTrue(confirm.isFinishing());
        // setup runs create, start and resume, so the cashier loads the order before idle finishes
        // its requests.
        ActivityController<ShouYinActivity> cashier = Robolectric.buildActivity(ShouYinActivity.class, started(confirm)).setup();
        idle();
        return cashier;
    }

    private static String list(Activity a) {
        // The list's joined text is enough to check that a price or status appears in it.
        return texts(a.findViewById(R.id.order_recyclerView));
    }

    /** Opens the order list that the activity started, checking its tab. */
    private static MyOrderActivity orders(Activity from, String type) {
        MyOrderActivity orders = follow(from, MyOrderActivity.class);
        // In these tests, tab "1" follows an unpaid outcome and tab "2" follows a balance payment.
        assertEquals(type, orders.getIntent().getStringExtra("type"));
        return orders;
    }

    /** Chooses the balance and taps pay; gives the pay-password keypad that opens. */
    private static GridView payByBalance(ShouYinActivity cashier) {
        click(cashier, R.id.syt_pay_qb_layout);
        click(cashier, R.id.bottom_pay_tv);
        // Once pay is tapped with the balance chosen, the latest dialog holds the keypad grid.
        return ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
    }

    /** Types digits on the keypad: keys 1-9 first, 0 below them. Seed user 1's pay password is 123456. */
    private static void key(GridView keys, String digits) {
        // Maps each digit to a grid position: '1' to 0 through '9' to 8, and '0' to 10. So
        // "123456" taps positions 0 to 5, and idle lets the check run after the last digit.
        for (char d : digits.toCharArray()) keys.performItemClick(null, d == '0' ? 10 : d - '1', 0);
        idle();
    }

    private static MyOrderActivity unpaidOrders() {
        // Type "1" opens the unpaid tab, which already holds the seeded 89.80 order that P9 pays.
        return open(MyOrderActivity.class, intent(MyOrderActivity.class).putExtra("type", "1"));
    }

    // P1
    @Test
    public void cartOrderShowsTotalsAndBalanceThenGoesToCashier() {
        login(UID);
        ConfirmMoreOrderActivity confirm = cartOrder();
        assertEquals("收货人:张三", text(confirm, R.id.header_username_tv));
        assertEquals("收货地址:广东省广州市天河区示例路88号", text(confirm, R.id.header_address_tv));
        assertTrue(texts(confirm.findViewById(R.id.confirm_order_recyclerView)).contains("烟台苹果"));
        // 29.90 for the line plus 8.00 freight gives 37.90.
        assertEquals("¥37.90", text(confirm, R.id.confirm_price_tv));
        assertEquals("普通快递: ¥8.00", text(confirm, R.id.bottom_order_freight_tv));
        assertEquals("可用余额 : ¥500.0", text(confirm, R.id.footer_balance_tv));
        click(confirm, R.id.confirm_order_tv);
        ConfirmOrderInfoData info = (ConfirmOrderInfoData) follow(confirm, ShouYinActivity.class).getIntent().getSerializableExtra("order_info");
        assertEquals("1010", info.cart_id);
        assertEquals(1007, info.address_id);
        assertEquals("37.90", info.total_price);
        // isCar marks a cart order, whose cart_id carries the line ids; isSelf stays false because
        // pickup is not chosen.
        assertTrue(info.isCar);
        assertFalse(info.isSelf);
        assertTrue(confirm.isFinishing());
    }

    // P2
    @Test
    public void buyNowOrderShowsTotalsAndBalanceThenGoesToCashier() {
        login(UID);
        ConfirmSingleOrderActivity confirm = buyNow(1, 2, 11);
        assertTrue(texts(confirm.findViewById(R.id.single_confirm_order_recyclerView)).contains("赣南脐橙"));
        // Two units at 39.90 come to 79.80, and 10.00 freight makes 89.80.
        assertEquals("¥89.80", text(confirm, R.id.single_confirm_price_tv));
        assertEquals("普通快递: ¥10.00", text(confirm, R.id.bottom_order_freight_tv));
        assertEquals("可用余额 : ¥500.0", text(confirm, R.id.footer_balance_tv));
        click(confirm, R.id.single_confirm_order_tv);
        ConfirmOrderInfoData info = (ConfirmOrderInfoData) follow(confirm, ShouYinActivity.class).getIntent().getSerializableExtra("order_info");
        assertEquals("1", info.gid);
        assertEquals("89.80", info.total_price);
        assertFalse(info.isCar);
        // A buy-now order still gets a non-empty cart_id; its value is not checked.
        assertFalse(info.cart_id.isEmpty());
    }

    // P1, P2: no address yet
    @Test
    public void orderWithoutAddressIsRefused() {
        login("3");
        ConfirmSingleOrderActivity confirm = buyNow(1, 1, 11);
        // User 3 has no address, so the empty-address header shows, and submitting only toasts and
        // leaves the screen open.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.header_empty_address_layout).getVisibility());
        click(confirm, R.id.single_confirm_order_tv);
        assertEquals("请添加收货地址~", toastText());
        assertFalse(confirm.isFinishing());
    }

    // P3, P8: pickup drops the freight, and the order is placed so
    @Test
    public void pickupDropsTheFreight() {
        login(UID);
        ConfirmSingleOrderActivity confirm = buyNow(1, 2, 11);
        click(confirm, R.id.footer_offline_layout);
        affirm("温馨提示:\n示例市示例区示例路1号\n您确认到店自提吗？");
        // Confirming pickup drops the 10.00 freight, so 89.80 becomes 79.80.
        assertEquals("¥79.80", text(confirm, R.id.single_confirm_price_tv));
        assertEquals("普通快递: ¥0.00", text(confirm, R.id.bottom_order_freight_tv));
        // A second tap turns pickup off at once, with no dialog, and restores 89.80.
        click(confirm, R.id.footer_offline_layout);
        assertEquals("¥89.80", text(confirm, R.id.single_confirm_price_tv));
        click(confirm, R.id.footer_offline_layout);
        affirm("温馨提示:\n示例市示例区示例路1号\n您确认到店自提吗？");
        ShouYinActivity cashier = cashier(confirm, R.id.single_confirm_order_tv).get();
        key(payByBalance(cashier), "123456");
        // The paid order keeps the pickup total of 79.80.
        assertTrue(list(orders(cashier, "2")).contains("¥79.80"));
    }

    // P1, P2, P3: an order the server refuses (more than the stock, a cart line gone) has no
    // totals, so the pickup row asks nothing
    @Test
    public void pickupNeedsTheTotals() {
        login(UID);
        // 200 units exceed the stock and cart id 9999 does not exist, so neither screen gets
        // totals and the pickup tap opens no dialog.
        for (Activity confirm : new Activity[]{buyNow(1, 200, 11),
                open(ConfirmMoreOrderActivity.class, intent(ConfirmMoreOrderActivity.class).putExtra("car_id", "9999"))}) {
            click(confirm, R.id.footer_offline_layout);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    // P4
    @Test
    public void cashierShowsAmountBalanceAndPayWays() {
        login(UID);
        ShouYinActivity cashier = cashier(cartOrder(), R.id.confirm_order_tv).get();
        assertEquals("¥37.90", text(cashier, R.id.pay_total_price_tv));
        assertEquals("可用余额 ¥500.00", text(cashier, R.id.syt_balance_price_tv));
        // WeChat is chosen at first. Each choice relabels the pay button with the same amount, and
        // the bank layout shows only while UnionPay is chosen.
        assertEquals("微信支付 37.90元", text(cashier, R.id.bottom_pay_tv));
        click(cashier, R.id.syt_zfb_pay_layout);
        assertEquals("支付宝支付 37.90元", text(cashier, R.id.bottom_pay_tv));
        click(cashier, R.id.syt_bank_pay_layout);
        assertEquals("云闪付 37.90元", text(cashier, R.id.bottom_pay_tv));
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.syt_bank_layout).getVisibility());
        click(cashier, R.id.syt_pay_qb_layout);
        assertEquals("余额支付 37.90元", text(cashier, R.id.bottom_pay_tv));
        assertEquals(View.GONE, cashier.findViewById(R.id.syt_bank_layout).getVisibility());
    }

    // P4, P8, E2: the balance must cover the total; a member with no pay password is led by the
    // keypad to set one, then pays with it
    @Test
    public void smallBalanceCannotPay() {
        login("2");
        ShouYinActivity cashier = cashier(buyNow(1, 1, 11), R.id.single_confirm_order_tv).get();
        click(cashier, R.id.syt_pay_qb_layout);
        // User 2's balance is below 49.90 (39.90 plus 10.00 freight), so the balance is refused
        // and WeChat stays chosen.
        assertEquals("余额不足以抵扣订单总额", toastText());
        assertEquals("微信支付 49.90元", text(cashier, R.id.bottom_pay_tv));
        // Goods 6 with spec 61 comes to 18.80, a total this user's balance can pay, so the keypad
        // opens.
        cashier = cashier(buyNow(6, 1, 61), R.id.single_confirm_order_tv).get();
        key(payByBalance(cashier), "246810");
        assertEquals("您还没有设置支付密码,请先设置支付密码", toast());
        // The link inside the keypad dialog opens the screen for setting the pay password.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.keyword_changepsw);
        ForgetPayPswActivity set = follow(cashier, ForgetPayPswActivity.class);
        PayPasswordTest.enter(set, R.id.reset_pswedittext, "246810");
        // The new password is entered twice, and the screen closes once both entries match.
        PayPasswordTest.enter(set, R.id.reset_pswedittext, "246810");
        assertTrue(set.isFinishing());
        key(payByBalance(cashier), "246810");
        // With the password set, the same payment goes through and the 18.80 order lands in the
        // paid tab.
        assertTrue(list(orders(cashier, "2")).contains("¥18.80"));
    }

    // P5, C6: WeChat answers unpaid; paying again reuses the order; WeChat's answer leads to the
    // unpaid orders and empties the cart tab
    @Test
    public void weChatPaymentLeavesOneUnpaidOrder() {
        // The main screen stays open so that its cart bar can be checked after WeChat's reply.
        MainActivity main = CartTest.openCart(UID);
        assertEquals(View.VISIBLE, main.findViewById(R.id.car_bottom_layout).getVisibility());
        ShouYinActivity cashier = cashier(cartOrder(), R.id.confirm_order_tv).get();
        click(cashier, R.id.bottom_pay_tv);
        click(cashier, R.id.bottom_pay_tv);
        assertFalse(cashier.isFinishing());
        MyOrderActivity unpaid = unpaidOrders();
        // Two rows: the seeded 89.80 unpaid order and one order of 37.90. So the repeated pay tap
        // reused the first order instead of making a third.
        assertEquals(2, ((RecyclerView) unpaid.findViewById(R.id.order_recyclerView)).getAdapter().getItemCount());
        assertTrue(list(unpaid).contains("¥37.90"));
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"errCode\":\"1000\"}";
        WXEntryActivity weChat = open(WXEntryActivity.class);
        // Calling onResp directly plays the reply that WeChat delivers to the app.
        weChat.onResp(resp);
        idle();
        assertTrue(list(orders(weChat, "1")).contains("¥37.90"));
        // After the reply the cart line is gone, so the main screen hides its bar.
        assertEquals(View.GONE, main.findViewById(R.id.car_bottom_layout).getVisibility());
    }

    // P5: WeChat's reply that starts the pay entry screen reaches the pay plugin; the screen closes
    @Test
    public void weChatReplyStartingThePayEntryReachesThePlugin() {
        String[] result = new String[1];
        // The listener stores the code it receives so the test can read it after the entry screen
        // handles the reply.
        UnifyPayPlugin.getInstance(null).setListener((code, message) -> result[0] = code);
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"errCode\":\"1000\"}";
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        reply.targetClassName = WXPayEntryActivity.class.getName();
        reply.content = "weixin://sendresp";
        reply.bundle = new Bundle();
        resp.toBundle(reply.bundle);
        // send starts the activity named in reply. The test takes that started intent and opens it
        // with the wx_token_key extra added.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), reply);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
        // The reply reaches the plugin's listener with code "-1".
        assertEquals("-1", result[0]);
        assertTrue(entry.isFinishing());
    }

    // P6: leaving the app with Alipay chosen but not launched checks nothing; Alipay answers unpaid;
    // back in the app the status check leads to the unpaid orders
    @Test
    public void alipayUnpaidLeadsToUnpaidOrders() {
        login(UID);
        ActivityController<ShouYinActivity> cashier = cashier(cartOrder(), R.id.confirm_order_tv);
        click(cashier.get(), R.id.syt_zfb_pay_layout);
        // Leaving and returning with Alipay only chosen, not launched, must trigger no check, so
        // the cashier stays open.
        cashier.pause().stop().restart().start().resume();
        idle();
        assertFalse(cashier.get().isFinishing());
        click(cashier.get(), R.id.bottom_pay_tv);
        // After the pay tap, the same round trip triggers the status check. It reports the order
        // unpaid, closes the cashier and opens tab "1".
        cashier.pause().stop().restart().start().resume();
        idle();
        assertEquals("订单未支付", toastText());
        assertTrue(cashier.get().isFinishing());
        assertTrue(list(orders(cashier.get(), "1")).contains("¥37.90"));
    }

    // P7: UnionPay's screen answers unpaid; the cashier leads to the unpaid orders
    @Test
    public void unionPayLeavesTheOrderUnpaid() {
        login(UID);
        ShouYinActivity cashier = cashier(buyNow(1, 2, 11), R.id.single_confirm_order_tv).get();
        click(cashier, R.id.syt_bank_pay_layout);
        click(cashier, R.id.bottom_pay_tv);
        // UnionPay is started for a result. Building UnpaidActivity from that intent plays its
        // screen, which finishes at once with a result.
        ShadowActivity.IntentForResult pay = shadowOf(cashier).getNextStartedActivityForResult();
        Activity unionPay = Robolectric.buildActivity(UnpaidActivity.class, pay.intent).create().get();
        assertTrue(unionPay.isFinishing());
        // Handing that result back makes the cashier close and open the unpaid tab.
        shadowOf(cashier).receiveResult(pay.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        idle();
        assertTrue(cashier.isFinishing());
        assertTrue(list(orders(cashier, "1")).contains("¥89.80"));
    }

    // P8: the balance pays once the pay password is right
    @Test
    public void balancePaymentPaysTheCartOrder() {
        login(UID);
        ShouYinActivity cashier = cashier(cartOrder(), R.id.confirm_order_tv).get();
        GridView keys = payByBalance(cashier);
        key(keys, "000000");
        // A wrong password only toasts and keeps the cashier open, and the same keypad is used
        // again.
        assertEquals("原支付密码错误", toastText());
        assertFalse(cashier.isFinishing());
        key(keys, "123456");
        assertTrue(cashier.isFinishing());
        String paid = list(orders(cashier, "2"));
        assertTrue(paid, paid.contains("烟台苹果") && paid.contains("待发货") && paid.contains("¥37.90"));
        ShouYinActivity next = cashier(buyNow(1, 1, 11), R.id.single_confirm_order_tv).get();
        // The balance drops from 500.00 by the 37.90 paid, leaving 462.10.
        assertEquals("可用余额 ¥462.10", text(next, R.id.syt_balance_price_tv));
    }

    // P9
    @Test
    public void unpaidOrderIsPaidFromTheList() {
        login(UID);
        MyOrderActivity unpaid = unpaidOrders();
        // The seeded unpaid order's pay button opens the cashier at 89.80; once paid, order
        // D101011 shows in the paid tab.
        tap(unpaid.findViewById(R.id.order_recyclerView), "立即支付");
        ShouYinActivity cashier = follow(unpaid, ShouYinActivity.class);
        assertEquals("¥89.80", text(cashier, R.id.pay_total_price_tv));
        key(payByBalance(cashier), "123456");
        String paid = list(orders(cashier, "2"));
        assertTrue(paid, paid.contains("订单编号:D101011") && paid.contains("待发货"));
    }
}
