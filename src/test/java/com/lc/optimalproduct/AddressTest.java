/*
 * Exercises the address screens with the h1000dp qualifier, a tall screen, so the list lays out
 * every row the tests read. Each test logs in and opens the list either directly or from a confirm
 * order screen, then checks rows through texts and the default label. Changes made in the edit
 * screen or the area dialog must show in the list or in the order's header once its activity
 * finishes.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.lc.optimalproduct.activity.AddressManagementActivity;
import com.lc.optimalproduct.activity.ConfirmMoreOrderActivity;
import com.lc.optimalproduct.activity.ConfirmSingleOrderActivity;
import com.lc.optimalproduct.activity.UpdateAresssEditActivity;
import com.lc.optimalproduct.entity.ConfirmOrderInfoData;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A1-A6: the address list, the edit screen with its area dialog, and choosing an address for an order. */
@Config(qualifiers = "h1000dp")
public class AddressTest extends AppCase {

    private static AddressManagementActivity addresses() {
        login(UID);
        // Opened with isFromOrder false, unlike the order tests, which reach the list from a
        // confirm screen.
        return open(AddressManagementActivity.class, intent(AddressManagementActivity.class).putExtra("isFromOrder", false));
    }

    private static View row(Activity list, int i) {
        // Throws NullPointerException if that row has not been laid out.
        return ((RecyclerView) list.findViewById(R.id.address_recyclerView)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static boolean isDefault(View row) {
        // The visible default label is the only way these tests read which row is the default.
        return row.findViewById(R.id.item_type_tv).getVisibility() == View.VISIBLE;
    }

    private static int count(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.address_recyclerView)).getAdapter().getItemCount();
    }

    private static void pickArea(UpdateAresssEditActivity edit, String... names) {
        click(edit, R.id.address_choice_area_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each name tapped moves the dialog to its next level, and after the last one it must
        // close.
        for (String name : names) tap(dialog.getWindow().getDecorView(), name);
        assertFalse(dialog.isShowing());
    }

    // A1
    @Test
    public void mineOpensTheAddressList() {
        login(UID);
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        idle();
        click(main, R.id.my_address_layout);
        AddressManagementActivity list = follow(main, AddressManagementActivity.class);
        // texts puts one visible TextView per line, so contains also checks the order of name,
        // phone and address.
        String first = texts(row(list, 0)), second = texts(row(list, 1));
        assertTrue(first, first.contains("张三\n13800000001\n") && first.contains("收货地址:广东省广州市天河区示例路88号\n默认"));
        assertTrue(second, second.contains("收货地址: 北京市北京市朝阳区建国路1号") && !isDefault(row(list, 1)));
    }

    // A2
    @Test
    public void addingAnAddressWithTheAreaDialog() {
        AddressManagementActivity list = addresses();
        click(list, R.id.address_add_tv);
        UpdateAresssEditActivity edit = follow(list, UpdateAresssEditActivity.class);
        assertEquals("新增收货地址", text(edit, R.id.base_title));
        assertEquals("保存新增", text(edit, R.id.address_edit_btn));
        // Each missing field gives its own toast, checked in the order name, area, details.
        click(edit, R.id.address_edit_btn);
        assertEquals("请输入收货人姓名", toastText());
        type(edit, R.id.address_name_et, "李雷");
        click(edit, R.id.address_edit_btn);
        assertEquals("请选择所在地区", toastText());
        pickArea(edit, "广东省", "广州市", "天河区");
        assertEquals("广东省-广州市-天河区", text(edit, R.id.address_area_tv));
        click(edit, R.id.address_edit_btn);
        assertEquals("请输入详细地址", toastText());
        type(edit, R.id.address_details_et, "体育西路1号");
        type(edit, R.id.address_phone_et, "13900000009");
        click(edit, R.id.address_edit_btn);
        assertEquals("添加收货地址成功", toastText());
        assertTrue(edit.isFinishing());
        // The new address is added as a third row, at index 2.
        assertEquals(3, count(list));
        assertTrue(texts(row(list, 2)).contains("李雷\n13900000009\n收货地址: 广东省广州市天河区体育西路1号"));
    }

    // A3: a city without counties
    @Test
    public void editingAnAddress() {
        AddressManagementActivity list = addresses();
        click(row(list, 1), R.id.item_edit_tv);
        UpdateAresssEditActivity edit = follow(list, UpdateAresssEditActivity.class);
        assertEquals("编辑收货地址", text(edit, R.id.base_title));
        assertEquals("保存编辑", text(edit, R.id.address_edit_btn));
        assertEquals("北京市-北京市-朝阳区", text(edit, R.id.address_area_tv));
        assertEquals("建国路1号", text(edit, R.id.address_details_et));
        // Only two names are picked, so the area shows two parts.
        pickArea(edit, "广东省", "东莞市");
        assertEquals("广东省-东莞市", text(edit, R.id.address_area_tv));
        type(edit, R.id.address_details_et, "东城大道9号");
        click(edit, R.id.address_edit_btn);
        assertEquals("地址修改成功", toastText());
        assertTrue(edit.isFinishing());
        assertTrue(texts(row(list, 1)).contains("收货地址: 广东省东莞市东城大道9号"));
    }

    // A4: the other address becomes the default
    @Test
    public void deletingAfterConfirm() {
        AddressManagementActivity list = addresses();
        click(row(list, 0), R.id.item_delete_tv);
        // Deleting the default row 0 leaves one row, which must now carry the default label.
        affirm("您确定删除这个地址吗？");
        assertEquals(1, count(list));
        assertTrue(texts(row(list, 0)).contains("北京市北京市朝阳区建国路1号\n默认"));
    }

    // A5
    @Test
    public void settingTheDefault() {
        AddressManagementActivity list = addresses();
        click(row(list, 1), R.id.item_defualt_checkbox);
        assertTrue(isDefault(row(list, 1)));
        assertFalse(isDefault(row(list, 0)));
    }

    // A5, A4: a default set lower down stays when an address above it goes
    @Test
    public void defaultStaysAfterDeletingAbove() {
        Map<Integer, JsonObject> all = store("addresses");
        // Copies address 1008 under its own id 1100, giving three rows. Row 2 is made default,
        // then row 0 is deleted, so the default must show on what is now row 1.
        all.put(1100, all.get(1008).deepCopy());
        all.get(1100).addProperty("id", 1100);
        AddressManagementActivity list = addresses();
        click(row(list, 2), R.id.item_defualt_checkbox);
        click(row(list, 0), R.id.item_delete_tv);
        affirm("您确定删除这个地址吗？");
        assertTrue(isDefault(row(list, 1)));
        assertFalse(isDefault(row(list, 0)));
    }

    // A6, P3: a tapped address goes to the buy-now order, whose new totals are for delivery
    @Test
    public void choosingAnAddressForBuyNow() {
        login(UID);
        ConfirmSingleOrderActivity confirm = open(ConfirmSingleOrderActivity.class, intent(ConfirmSingleOrderActivity.class)
                .putExtra("goods_id", 1).putExtra("num", 1).putExtra("goods_attr_id", 11));
        // Switches the order to store pickup first, so choosing an address must bring back
        // delivery totals.
        click(confirm, R.id.footer_offline_layout);
        affirm("温馨提示:\n示例市示例区示例路1号\n您确认到店自提吗？");
        click(confirm, R.id.header_address_layout);
        AddressManagementActivity list = follow(confirm, AddressManagementActivity.class);
        // Tapping a row in order mode finishes the list and hands the address back.
        click(row(list, 1), R.id.item_address_layout);
        assertTrue(list.isFinishing());
        assertEquals("收货地址:北京市北京市朝阳区建国路1号", text(confirm, R.id.header_address_tv));
        click(confirm, R.id.single_confirm_order_tv);
        ConfirmOrderInfoData info = (ConfirmOrderInfoData) started(confirm).getSerializableExtra("order_info");
        // The order carries address 1008, and its total matches the price shown.
        assertEquals(1008, info.address_id);
        assertEquals(text(confirm, R.id.single_confirm_price_tv), "¥" + info.total_price);
    }

    // A3, A6: an address edited from the cart order is used by it
    @Test
    public void editedAddressIsUsedByTheCartOrder() {
        login(UID);
        ConfirmMoreOrderActivity confirm = open(ConfirmMoreOrderActivity.class, intent(ConfirmMoreOrderActivity.class).putExtra("car_id", "1010"));
        click(confirm, R.id.header_address_layout);
        AddressManagementActivity list = follow(confirm, AddressManagementActivity.class);
        click(row(list, 1), R.id.item_edit_tv);
        UpdateAresssEditActivity edit = follow(list, UpdateAresssEditActivity.class);
        // The button label in order mode.
        assertEquals("保存并使用", text(edit, R.id.address_edit_btn));
        type(edit, R.id.address_details_et, "建国路2号");
        click(edit, R.id.address_edit_btn);
        // Saving closes both edit and list, and the confirm screen shows the edited address.
        assertTrue(edit.isFinishing() && list.isFinishing());
        assertEquals("收货地址:北京市北京市朝阳区建国路2号", text(confirm, R.id.header_address_tv));
        click(confirm, R.id.confirm_order_tv);
        assertEquals(1008, ((ConfirmOrderInfoData) started(confirm).getSerializableExtra("order_info")).address_id);
    }
}
