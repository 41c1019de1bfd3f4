/*
 * Covers the commission, withdrawal, earnings, records and bank card screens against the server's
 * stores. screen joins every text of an activity's window and contains asserts each part is in it;
 * TeamTest uses both as well. bank reads the user's "bank" object from the server's "users" store,
 * so saves can be checked on the server. Users are switched with login: UID has a balance, bank
 * data and records, while users "2" and "3" show the empty or missing cases.
 */
package com.lc.optimalproduct;

import static com.lc.optimalproduct.AccountTest.pickPhoto;
import static com.lc.optimalproduct.AccountTest.startApp;
import static com.lc.optimalproduct.AccountTest.takePhoto;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lc.optimalproduct.activity.CommissionActivity;
import com.lc.optimalproduct.activity.EarningsListActivity;
import com.lc.optimalproduct.activity.MemberOrderActivity;
import com.lc.optimalproduct.activity.MyBankActivity;
import com.lc.optimalproduct.activity.OrderDetailsActivity;
import com.lc.optimalproduct.activity.PerformanceListActivity;
import com.lc.optimalproduct.activity.SettingActivity;
import com.lc.optimalproduct.activity.WebViewJsActivty;
import com.lc.optimalproduct.activity.WithdrawalListActivity;
import com.lc.optimalproduct.activity.WithdrawalRulesActivity;
import com.lc.optimalproduct.entity.MyOrderItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** W1-W7: commission and balance, withdrawing, earnings, records, rules, bank card and compliance. */
public class WalletTest extends AppCase {

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static void contains(String all, String... parts) {
        // The message names the missing part and the whole screen text.
        for (String s : parts) assertTrue(s + " in " + all, all.contains(s));
    }

    JsonObject bank() {
        return this.<Map<String, JsonObject>>store("users").get(UID).getAsJsonObject("bank");
    }

    // W1, W5
    @Test
    public void commissionShowsBalanceAndIncomeAndLinks() {
        login(UID);
        CommissionActivity commission = open(CommissionActivity.class);
        // values and shown pair up by index: the balance and the four income figures.
        int[] values = {R.id.withdrawal_price_tv, R.id.adv_price_tv, R.id.agency_price_tv, R.id.province_price_tv, R.id.province_other_tv};
        String[] shown = {"500.00", "88.50", "20.00", "12.00", "5.00"};
        for (int i = 0; i < values.length; i++) assertEquals(shown[i], text(commission, values[i]));
        click(commission, R.id.eye_checkbox);
        click(commission, R.id.commission_checkbox);
        // After both checkboxes are toggled, all five figures are masked as ****.
        for (int id : values) assertEquals("****", text(commission, id));
        int[] links = {R.id.performance_layout, R.id.earnings_layout, R.id.withdrawal_layout, R.id.to_details_tv, R.id.withdrawal_rule_tv};
        Class<?>[] screens = {PerformanceListActivity.class, EarningsListActivity.class, WithdrawalListActivity.class,
                MemberOrderActivity.class, WithdrawalRulesActivity.class};
        Intent next = null;
        for (int i = 0; i < links.length; i++) {
            click(commission, links[i]);
            // Each click's intent is taken and checked against screens at the same index. The last
            // one, for the rules, is kept and opened below.
            next = started(commission);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The to_details_tv link, at index 3, must open member orders on tab 1.
            if (i == 3) assertEquals(1, next.getIntExtra("pos", -1));
        }
        Activity rules = open(WithdrawalRulesActivity.class, next);
        contains(screen(rules), "提现规则", "可提现金额大于0元时可申请提现");
    }

    // W2, W4: a withdrawal is checked, applied for and listed under review
    @Test
    public void withdrawingChecksTheAmountAndLowersTheBalance() {
        login(UID);
        CommissionActivity commission = open(CommissionActivity.class);
        click(commission, R.id.to_withdrawal_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.dialog_commission_price_et);
        // The dialog opens with the full balance already in the amount field.
        assertEquals("500.00元", ((TextView) dialog.findViewById(R.id.dialog_commission_blance_tv)).getText().toString());
        assertEquals("500.00", amount.getText().toString());
        // typed and toasts pair up by index. "" and "." both count as no amount, 0.00 is below the
        // minimum and 600 exceeds the 500.00 balance, and each keeps the dialog open.
        String[] typed = {"", ".", "0.00", "600"};
        String[] toasts = {"请输入提现金额", "请输入提现金额", "提现金额不能小于0.01元", "提现金额不能大于余额"};
        for (int i = 0; i < typed.length; i++) {
            amount.setText(typed[i]);
            dialog.findViewById(R.id.dialog_commission_apply_tv).performClick();
            idle();
            assertEquals(toasts[i], toastText());
            assertTrue(dialog.isShowing());
        }
        // After the last rejected value the field shows the full balance again.
        assertEquals("500.00", amount.getText().toString());
        amount.setText("120.5");
        dialog.findViewById(R.id.dialog_commission_apply_tv).performClick();
        idle();
        assertEquals("提现申请已提交", toastText());
        assertFalse(dialog.isShowing());
        // The new balance is 500.00 minus 120.50, giving 379.50.
        assertEquals("379.50", text(commission, R.id.withdrawal_price_tv));
        contains(screen(open(WithdrawalListActivity.class)), "提现: 6222***********3445", "审核中", "120.50");
    }

    // W2: nothing to withdraw
    @Test
    public void zeroBalanceCannotWithdraw() {
        login("3");
        CommissionActivity commission = open(CommissionActivity.class);
        // The latest dialog is recorded before the click. The same one being latest after it shows
        // a zero balance opened no withdrawal dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(commission, R.id.to_withdrawal_tv);
        assertEquals("可提现金额为0.00元不可提现", toastText());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    // W3
    @Test
    public void earningsListsEachMonth() {
        login(UID);
        EarningsListActivity earnings = open(EarningsListActivity.class);
        contains(screen(earnings), "5月收益合计", "67.00", "30.00", "20.00", "12.00", "5.00", "4月收益合计", "48.50");
        earnings.findViewById(R.id.item_eye_checkbox).performClick();
        contains(screen(earnings), "****");
        // User "2" has no earnings, so the list shows its empty message.
        login("2");
        contains(screen(open(EarningsListActivity.class)), "暂无收益明细～");
    }

    // W4: withdrawal and payment rows; a payment row opens its order
    @Test
    public void recordsShowWithdrawalsAndPayments() {
        login(UID);
        JsonObject order = null;
        // Keeps the last of UID's orders met while iterating. If the user had none, the order.get
        // calls below would throw.
        for (JsonObject o : this.<Map<Integer, JsonObject>>store("orders").values()) {
            if (o.get("uid").getAsString().equals(UID)) order = o;
        }
        JsonObject row = new JsonObject();
        // The row's list_type of "2" makes the records screen show it as a 消费 line with the order
        // number, as asserted below.
        for (String[] kv : new String[][]{{"uid", UID}, {"list_type", "2"}, {"order_id", order.get("id").getAsString()},
                {"order_no", order.get("order_no").getAsString()}, {"amount", "44.4"}, {"status", "1"}, {"create_time", "2024-04-02 11:00:00"}}) {
            row.addProperty(kv[0], kv[1]);
        }
        this.<List<JsonObject>>store("withdrawals").add(row);
        // A copy without "amount" is added too, so the list must still open with that field
        // missing.
        JsonObject bare = row.deepCopy();
        bare.remove("amount");
        this.<List<JsonObject>>store("withdrawals").add(bare);
        WithdrawalListActivity records = open(WithdrawalListActivity.class);
        // The seed withdrawal shows its card with spaced masking, while the payment row shows 44.4
        // as 44.40 and a 详情 link.
        contains(screen(records), "提现: 6222 **** **** 3445", "100.00", "日期: 2024-04-15 10:00:00", "消费: " + order.get("order_no").getAsString(), "44.40", "详情");
        assertEquals(View.VISIBLE, records.findViewById(R.id.item_withdrawal_successed_img).getVisibility());
        tap(records.getWindow().getDecorView(), "详情");
        Intent next = started(records);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details intent carries a serialized MyOrderItem under "orderItem", and its id must
        // be the order's id.
        assertEquals(order.get("id").getAsInt(), ((MyOrderItem) next.getSerializableExtra("orderItem")).id);
        login("3");
        contains(screen(open(WithdrawalListActivity.class)), "暂无提现明细～");
    }

    // W6: bank row opens the bank screen once compliance data exists, else the compliance page
    @Test
    public void bankRowOpensBankScreenOrCompliancePage() {
        login(UID);
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.setting_bankinfo_layout);
        // For UID the bank row opens MyBankActivity directly. For user "2" it shows 合规资料完善 and
        // opens a web page for that user's number.
        assertEquals(MyBankActivity.class.getName(), started(setting).getComponent().getClassName());
        login("2");
        setting = open(SettingActivity.class);
        assertEquals("合规资料完善", text(setting, R.id.bank_tv));
        click(setting, R.id.setting_bankinfo_layout);
        Intent page = started(setting);
        assertEquals(WebViewJsActivty.class.getName(), page.getComponent().getClassName());
        assertEquals("合规资料完善", page.getStringExtra("name"));
        assertTrue(page.getStringExtra("url").endsWith("employee.html?user_no=100002"));
    }

    // W7: prefilled masked data; a new card looks up its bank; the ID photos (album, camera) are
    // uploaded, and coming back from the camera keeps what was typed; saving stores it
    @Test
    public void bankCardIsSavedWithLookupAndPhoto() throws Exception {
        // startApp from AccountTest runs first. The screen is built through a controller so its
        // lifecycle can be driven later.
        startApp();
        login(UID);
        ActivityController<MyBankActivity> screen = Robolectric.buildActivity(MyBankActivity.class, intent(MyBankActivity.class)).setup();
        idle();
        MyBankActivity bank = screen.get();
        int[] fields = {R.id.bank_username_et, R.id.card_id_et, R.id.bank_cardid_et, R.id.bank_cardid_name, R.id.card_bankname_et, R.id.card_phone_et};
        // fields and shown pair up by index. The name, ID number and card are prefilled masked.
        String[] shown = {"张*", "440106********1234", "6222***********3445", "中国工商银行天河支行", "中国工商银行天河支行", "13800000001"};
        for (int i = 0; i < fields.length; i++) assertEquals(shown[i], text(bank, fields[i]));
        type(bank, R.id.bank_cardid_et, "6217001234567890123");
        // Moving focus to another field after typing the card is what triggers the bank lookup,
        // and the looked-up name replaces the old one.
        bank.findViewById(R.id.card_bankname_et).requestFocus();
        idle();
        assertEquals("中国建设银行", text(bank, R.id.bank_cardid_name));
        click(bank, R.id.bank_zm);
        // The front photo comes from the album and the back from the camera, each through an
        // AccountTest helper.
        pickPhoto(bank, new byte[]{9, 8, 7});
        click(bank, R.id.bank_fm);
        takePhoto(bank, new byte[]{6, 5});
        // Steps the activity through stop and restart, as when returning from the camera. The
        // typed card must survive, as checked on the saved record.
        screen.pause().stop().restart().start().resume();
        idle();
        click(bank, R.id.account_save_tv);
        assertEquals("信息提交成功", toastText());
        assertTrue(bank.isFinishing());
        assertEquals("6217001234567890123", bank().get("bank_card").getAsString());
        // The saved name and ID number are full values, not the masked texts the form displayed.
        assertEquals("张三", bank().get("card_owner").getAsString());
        assertEquals("440106199001011234", bank().get("id_card").getAsString());
        assertTrue(bank().get("image1").getAsString().startsWith("http://app.example/uploads/"));
        // image2's URL, with the host removed, is the key under which the server's "uploads" store
        // must hold the camera bytes.
        String back = bank().get("image2").getAsString().replace("http://app.example", "");
        assertArrayEquals(new byte[]{6, 5}, this.<Map<String, byte[]>>store("uploads").get(back));
        // Reopening shows the new 19-digit card masked as its first 4 and last 4 digits with 11
        // stars between.
        assertEquals("6217***********0123", text(open(MyBankActivity.class), R.id.bank_cardid_et));
    }

    // W7: the form's checks, the unknown card, and the compliance link
    @Test
    public void bankFormRefusesBadValues() {
        login(UID);
        MyBankActivity bank = open(MyBankActivity.class);
        // The checks stop at the first bad field. A name containing *, an ID containing *, then an
        // empty phone are refused in turn, and the screen stays open.
        type(bank, R.id.bank_username_et, "张*三");
        click(bank, R.id.account_save_tv);
        assertEquals("请输入正确的姓名", toastText());
        type(bank, R.id.bank_username_et, "张三");
        type(bank, R.id.card_id_et, "4401*");
        click(bank, R.id.account_save_tv);
        assertEquals("请输入正确的身份证号", toastText());
        type(bank, R.id.card_id_et, "440106199001011234");
        type(bank, R.id.card_phone_et, "");
        click(bank, R.id.account_save_tv);
        assertEquals("请输入银行预留手机号", toastText());
        assertFalse(bank.isFinishing());
        // An unknown card number gives 未查询到开户银行 on the focus change, and the server's card stays
        // the seeded one, since nothing was saved.
        type(bank, R.id.bank_cardid_et, "9999991234567890");
        bank.findViewById(R.id.card_bankname_et).requestFocus();
        idle();
        assertEquals("未查询到开户银行", toastText());
        assertEquals("6222020200112233445", bank().get("bank_card").getAsString());
        // The update link opens the compliance web page.
        click(bank, R.id.update_tv);
        assertEquals(WebViewJsActivty.class.getName(), started(bank).getComponent().getClassName());
    }
}
