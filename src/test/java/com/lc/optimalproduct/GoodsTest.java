/*
 * Exercises the goods details screen opened with a goods_id: its cart count, the gallery, the
 * policy link, the spec dialog that both add-to-cart and buy-now open, and customer service. specs
 * taps a button and takes the latest dialog, while press taps inside the dialog and runs queued
 * work. Tests then read toasts, dialog fields and started intents. Some tests edit the server's
 * stored goods data before opening the screen, or change the default locale and restore it.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lc.optimalproduct.activity.ConfirmSingleOrderActivity;
import com.lc.optimalproduct.activity.GoodDetailsActivity;
import com.lc.optimalproduct.activity.LoginActivity;
import com.lc.optimalproduct.activity.MedioPhoneActivity;
import com.lc.optimalproduct.activity.WebActivity;
import com.lc.optimalproduct.view.CalculateView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.Map;

/** G1-G6, E5: goods details, gallery, after-sales policy, spec choice, add to cart, buy now, customer service. */
public class GoodsTest extends AppCase {

    static GoodDetailsActivity goods(int id) {
        return open(GoodDetailsActivity.class, intent(GoodDetailsActivity.class).putExtra("goods_id", id));
    }

    private static Dialog specs(GoodDetailsActivity goods, int button) {
        click(goods, button);
        // The latest dialog is the spec dialog only if the tap opened one; otherwise it is an
        // earlier dialog, which is why goneGoodsOpenNoSpecs checks that it is not showing.
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // idle lets any request started by the tap answer before the caller checks.
        idle();
    }

    // G1: the goods with the cart count; the cart icon leads to Main's cart tab
    @Test
    public void detailsShowTheGoodsAndCartCount() {
        login(UID);
        // Main is opened first so the cart icon has a main screen to switch to tab 1.
        MainActivity main = open(MainActivity.class);
        GoodDetailsActivity goods = goods(1);
        String shown = texts(goods.getWindow().getDecorView());
        // The surrounding newlines make each match cover whole text views, so 39.9 cannot match
        // inside a longer price.
        assertTrue(shown.contains("\n¥39.9\n") && shown.contains("\n赣南脐橙\n果园直发 香甜多汁\n销量120\n"));
        assertEquals("1", text(goods, R.id.goods_car_num_tv));
        click(goods, R.id.to_car_layout);
        assertTrue(goods.isFinishing());
        assertEquals(1, ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
    }

    // G1, L1: a login from the goods screen brings the cart count
    @Test
    public void loginFromTheGoodsShowsTheCartCount() {
        GoodDetailsActivity goods = goods(1);
        click(goods, R.id.goods_addcar_tv);
        // Without a login the add tap opens the login screen; logging in there makes the goods
        // screen fetch the count.
        follow(goods, LoginActivity.class).login(UID, "13800000001");
        idle();
        assertEquals("1", text(goods, R.id.goods_car_num_tv));
    }

    // G4: goods no longer in the shop open no spec choice
    @Test
    public void goneGoodsOpenNoSpecs() {
        login(UID);
        GoodDetailsActivity goods = goods(99);
        click(goods, R.id.goods_buy_tv);
        // Goods 99 is not in the shop, so the tap opens no dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // G2
    @Test
    public void galleryShowsThePageNumber() {
        GoodDetailsActivity goods = goods(1);
        ((ViewGroup) ((ViewGroup) goods.findViewById(R.id.goods_banner)).getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first banner image opens the gallery at page 1 of 2.
        MedioPhoneActivity gallery = follow(goods, MedioPhoneActivity.class);
        assertEquals("1/2", text(gallery, R.id.tv_page));
        ((ViewPager) gallery.findViewById(R.id.mediophoto_vp_vp)).setCurrentItem(1);
        // Moving the pager to index 1 must update the page label.
        assertEquals("2/2", text(gallery, R.id.tv_page));
    }

    // G3
    @Test
    public void afterSalesRowOpensThePolicy() {
        GoodDetailsActivity goods = goods(1);
        tap(goods.getWindow().getDecorView(), "售后");
        // The policy row opens a web screen with this fixed url.
        assertEquals("http://shop.example/interfaces/index/service.html", follow(goods, WebActivity.class).getIntent().getStringExtra("url"));
    }

    // G4, G5: a spec must be chosen and shows its price; the count steps down to 0 at least and
    // must be 1 to add; adding updates the cart count
    @Test
    public void addToCartNeedsASpec() {
        login(UID);
        GoodDetailsActivity goods = goods(1);
        Dialog dialog = specs(goods, R.id.goods_addcar_tv);
        press(dialog, R.id.dialog_attr_add_tv);
        assertEquals("请选择规格", toast());
        tap(dialog.getWindow().getDecorView(), "10斤装");
        assertEquals("¥69.9", ((TextView) dialog.findViewById(R.id.dialog_attr_price_tv)).getText().toString());
        CalculateView count = dialog.findViewById(R.id.dialog_attr_calculateView);
        // The count starts at 1, so +, -, -, - gives 2, 1, 0, 0: it stops at 0.
        for (String step : new String[]{"+", "-", "-", "-"}) tap(count, step);
        assertEquals("0", count.getNubmer());
        press(dialog, R.id.dialog_attr_add_tv);
        assertEquals("商品数量最少为1", toast());
        // From 0, three + and one - give 2.
        for (String step : new String[]{"+", "+", "+", "-"}) tap(count, step);
        assertEquals("2", count.getNubmer());
        press(dialog, R.id.dialog_attr_add_tv);
        assertEquals("加入购物车成功", toastText());
        assertFalse(dialog.isShowing());
        // The 2 added join the 1 already in the cart, making 3.
        assertEquals("3", text(goods, R.id.goods_car_num_tv));
    }

    // H1, C1, G1, G4 under a locale that writes decimals with a comma: prices as ever
    @Test
    public void pricesShowUnderACommaLocale() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, yet prices must still use a dot. The
        // finally block restores the default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            login(UID);
            MainActivity main = open(MainActivity.class);
            assertTrue(texts(main.findViewById(R.id.home_recyclerView)).contains("\n¥39.9\n"));
            ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
            idle();
            assertTrue(texts(main.findViewById(R.id.car_recyclerView)).contains("\n¥29.9\n"));
            GoodDetailsActivity goods = goods(2);
            assertTrue(texts(goods.getWindow().getDecorView()).contains("\n¥29.9\n"));
            // The spec row opens the same dialog, and its price must keep the dot too.
            Dialog dialog = specs(goods, R.id.item_goods_attr_layout);
            assertEquals("¥29.9", ((TextView) dialog.findViewById(R.id.dialog_attr_price_tv)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    // G6: buying needs a login; a spec's only value is chosen already, with its price
    @Test
    public void buyNowOpensTheOrderScreen() {
        // Raises the first value of goods 2's first attribute by 5 in the server's store, so the
        // chosen spec shows 29.9 + 5 = 34.9.
        this.<Map<Integer, JsonObject>>store("goods").get(2).getAsJsonArray("attribute").get(0).getAsJsonObject()
                .getAsJsonArray("values").get(0).getAsJsonObject().addProperty("attr_price", 5);
        GoodDetailsActivity goods = goods(2);
        click(goods, R.id.goods_buy_tv);
        // Without a login, buying only starts the login screen.
        assertEquals(LoginActivity.class.getName(), started(goods).getComponent().getClassName());
        login(UID);
        Dialog dialog = specs(goods, R.id.goods_buy_tv);
        assertEquals("¥34.9", ((TextView) dialog.findViewById(R.id.dialog_attr_price_tv)).getText().toString());
        press(dialog, R.id.dialog_attr_buy_tv);
        Intent order = started(goods);
        assertEquals(ConfirmSingleOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("goods_id", 0));
        assertEquals(1, order.getIntExtra("num", 0));
        // The spec's only value, id 21, is chosen already, so buy-now proceeds with count 1 and
        // closes the dialog.
        assertEquals(21, order.getIntExtra("goods_attr_id", 0));
        assertFalse(dialog.isShowing());
    }

    // E5: the customer-service button opens the service (not to be had here)
    @Test
    public void customerServiceButton() {
        click(goods(1), R.id.customer_img);
        assertEquals("客服服务在此不可用", toast());
    }
}
