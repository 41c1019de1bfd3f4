/*
 * Drives the main screen's cart tab against the test server from AppCase. openCart logs a user in,
 * opens MainActivity and selects tab 1. The row, number and badge helpers then read bound list
 * rows and the tab badge through the field main, which each test sets first. addToCart writes to
 * the server before the screen opens, so the list loads with the extra line. Each test taps
 * controls and checks toasts, totals, the bottom bar's visibility and the badge.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lc.optimalproduct.activity.ConfirmMoreOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** C1-C6: the cart tab of the main screen. */
public class CartTest extends AppCase {

    /**
     * Set by every test through openCart before any helper reads it.
     */
    private MainActivity main;

    /** Main's cart tab, for this user. */
    static MainActivity openCart(String uid) {
        // Logging in before the activity opens lets the cart load this user's lines on the first
        // layout.
        login(uid);
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // Tab 1 is the cart; idle runs the queued work so the list is filled before the caller
        // reads rows.
        idle();
        return main;
    }

    private View row(int i) {
        RecyclerView list = main.findViewById(R.id.car_recyclerView);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // ask only for rows the list has bound.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String number() {
        // Reads the quantity text of the first row, which the quantity tests treat as the line
        // they change.
        return ((TextView) row(0).findViewById(R.id.item_car_calculate_number)).getText().toString();
    }

    private String badge() {
        View tab = ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(1);
        TextView badge = tab.findViewById(R.id.fixed_bottom_navigation_badge);
        int color = ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor();
        // A hidden badge can keep its last text, so a fully transparent background (alpha 0) is
        // read as no badge and gives "".
        return Color.alpha(color) == 0 ? "" : badge.getText().toString();
    }

    /** Puts a line into the user's cart on the server, as another device would. */
    private void addToCart(int gid, int attrId, int num) throws Exception {
        // Always posts for UID, whatever user the test opens, and sends every number as a form
        // string.
        FormBody form = new FormBody.Builder().add("uid", UID).add("gid", "" + gid).add("goods_attr_id", "" + attrId).add("num", "" + num).build();
        new OkHttpClient().newCall(new Request.Builder().url(server.address() + "/interfaces/cart/add_cart").post(form).build()).execute().close();
    }

    // C1
    @Test
    public void cartListsTheUsersLines() {
        main = openCart(UID);
        String texts = texts(row(0));
        // Name, spec and unit price are checked against the row's joined text, which becomes the
        // failure message.
        assertTrue(texts, texts.contains("烟台苹果") && texts.contains("规格:12个装") && texts.contains("¥29.9\n"));
        assertEquals("1", number());
        assertEquals(View.VISIBLE, main.findViewById(R.id.car_bottom_layout).getVisibility());
    }

    // C1: an empty cart hides the bar and leads back to Home
    @Test
    public void emptyCartLeadsToHome() {
        main = openCart("3");
        assertEquals(View.GONE, main.findViewById(R.id.car_bottom_layout).getVisibility());
        // For user 3 the list's only row is the empty-state row, which holds the button that
        // switches to tab 0.
        assertTrue(texts(row(0)).contains("购物车空空如也 快去逛逛吧！"));
        click(row(0), R.id.empty_data_btn);
        assertEquals(0, ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
    }

    // C2, C5
    @Test
    public void selectedLinesAreTotalledAndSettled() throws Exception {
        addToCart(1, 11, 2);
        main = openCart(UID);
        main.findViewById(R.id.car_settle_tv).performClick();
        assertEquals("请选择您要结算的商品", toastText());
        click(main, R.id.car_all_checkbox);
        // The seeded line's 29.90 plus the added line's 2 × 39.90 = 79.80 gives 109.70. Unchecking
        // row 1 removes that 79.80 and leaves 29.90, and the all box clears because not every line
        // is checked.
        assertEquals("¥109.70", text(main, R.id.car_all_price_tv));
        click(row(1), R.id.item_car_checkbox);
        assertEquals("¥29.90", text(main, R.id.car_all_price_tv));
        assertFalse(((CheckBox) main.findViewById(R.id.car_all_checkbox)).isChecked());
        click(main, R.id.car_settle_tv);
        Intent next = started(main);
        assertEquals(ConfirmMoreOrderActivity.class.getName(), next.getComponent().getClassName());
        // Only the still-checked line's id is passed to the confirm screen.
        assertEquals("1010", next.getStringExtra("car_id"));
    }

    // C3, C6
    @Test
    public void plusChangesTheQuantity() {
        main = openCart(UID);
        assertEquals("1", badge());
        click(row(0), R.id.item_car_checkbox);
        click(row(0), R.id.item_car_calculate_add);
        assertEquals("修改成功", toastText());
        assertEquals("2", number());
        // 2 × 29.90 = 59.80, and the badge moves from 1 to 2 with the quantity.
        assertEquals("¥59.80", text(main, R.id.car_all_price_tv));
        assertEquals("2", badge());
    }

    // C3: the quantity dialog's rules and a refusal by the server
    @Test
    public void quantityDialogRulesAndRefusal() {
        main = openCart(UID);
        // Minus at quantity 1 changes nothing, since the floor is 1.
        click(row(0), R.id.item_car_calculate_minus);
        assertEquals("1", number());
        click(row(0), R.id.item_car_calculate_number);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.dialog_number_et);
        number.setText("");
        dialog.findViewById(R.id.dialog_editcar_confirm_tv).performClick();
        assertEquals("请输入商品数量", toastText());
        number.setText("0");
        dialog.findViewById(R.id.dialog_editcar_confirm_tv).performClick();
        assertEquals("购物车商品数量最小为1", toastText());
        number.setText("6");
        dialog.findViewById(R.id.dialog_editcar_confirm_tv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The dialog closes even though the server refuses 6 against a stock of 5; the row and the
        // badge keep the old quantity.
        assertEquals("库存不足，最多可购买5件", toastText());
        assertEquals("1", number());
        assertEquals("1", badge());
    }

    // C4, C6
    @Test
    public void deletingAfterConfirmEmptiesCartAndBadge() {
        main = openCart(UID);
        click(row(0), R.id.item_car_goods_delete_img);
        // affirm confirms the dialog. Deleting the only line empties the cart, so the bar hides
        // and the badge reads empty.
        affirm("您确定删除这件商品吗？");
        assertEquals("删除成功", toastText());
        assertEquals(View.GONE, main.findViewById(R.id.car_bottom_layout).getVisibility());
        assertEquals("", badge());
    }
}
