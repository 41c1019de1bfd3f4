/*
 * Walks the after-sales flows that start from a goods line in order details: an instant refund on
 * a paid order, a return or exchange through the apply form, cancelling either, the after-sales
 * record, and shipping goods back. line finds a row by its goods name. apply follows the row's
 * 申请退货 button to RefundActivity and one of its two choices, keeping that activity in a field.
 * afterSales opens the record through 售后详情. returnRequested posts to the server directly, so some
 * tests begin with a return already pending. The order list, its cards and the details come from
 * OrderTest helpers.
 */
package com.lc.optimalproduct;

import static com.lc.optimalproduct.OrderTest.cards;
import static com.lc.optimalproduct.OrderTest.details;
import static com.lc.optimalproduct.OrderTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.optimalproduct.activity.AfterSalesDetailsActivity;
import com.lc.optimalproduct.activity.MyOrderActivity;
import com.lc.optimalproduct.activity.OrderDetailsActivity;
import com.lc.optimalproduct.activity.RefundActivity;
import com.lc.optimalproduct.activity.RefundApplyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** R1-R6: refund, return, exchange and the after-sales record, all from the goods lines of order details. */
@Config(qualifiers = "h2000dp")
public class RefundTest extends AppCase {

    /** The goods line of the order details that shows this goods name. */
    private static View line(OrderDetailsActivity details, String goods) {
        // Only the RecyclerView's child views are searched, which are the rows currently laid out,
        // so the tall screen set on the class decides how many rows can be found.
        RecyclerView lines = details.findViewById(R.id.order_details_recyclerView);
        for (int i = 0; i < lines.getChildCount(); i++) {
            // The trailing newline means the name must end one of the row's texts, not merely
            // appear inside a longer text.
            if (texts(lines.getChildAt(i)).contains(goods + "\n")) return lines.getChildAt(i);
        }
        throw new AssertionError("no line " + goods);
    }

    /** Asks the server for a return (2) of seed user 1's goods line 1017 (洗衣液 of order 1014). */
    private void returnRequested() throws IOException {
        FormBody form = new FormBody.Builder().add("uid", UID).add("ogid", "1017").add("content", "漏液").build();
        new OkHttpClient().newCall(new Request.Builder().url(server.address() + "/interfaces/user/refundGoods").post(form).build())
                .execute().close();
    }

    private AfterSalesDetailsActivity afterSales(OrderDetailsActivity details) {
        // The tap starts an activity from the details screen. started(details) hands over that
        // intent, and open builds the after-sales screen from it.
        tap(line(details, "洗衣液"), "售后详情");
        return open(AfterSalesDetailsActivity.class, started(details));
    }

    /**
     * Set by apply and read after a submit to check that the return screen finished as well.
     */
    private RefundActivity refund;

    /** Opens the return screen of a goods line and the form of one of its two choices. */
    private RefundApplyActivity apply(OrderDetailsActivity details, String goods, int choice) {
        tap(line(details, goods), "申请退货");
        refund = open(RefundActivity.class, started(details));
        // choice is the layout id of one option. The tests pass refund_money_layout for a return
        // with refund and refund_goods_layout for an exchange.
        click(refund, choice);
        return open(RefundApplyActivity.class, started(refund));
    }

    // R1
    @Test
    public void refundOfAPaidOrderClosesTheDetailsAndListsItUnderAfterSales() {
        MyOrderActivity list = list("2", "0");
        OrderDetailsActivity details = details(list, "压榨花生油");
        tap(line(details, "压榨花生油"), "申请退款");
        // affirm confirms the dialog that shows this message.
        affirm("您确定要申请退款吗？");
        assertEquals("申请成功", toastText());
        assertTrue(details.isFinishing());
        // On success the order list switches itself to its order_radio3 tab.
        assertTrue(((RadioButton) list.findViewById(R.id.order_radio3)).isChecked());
        // Each [^|]* stops at the next '|', so the refund status must appear within this one card
        // and the pattern ends at that card's closing '|'.
        assertTrue(cards(list).matches("订单编号:D101021\n待发货\n压榨花生油\n[^|]*退款审核中\n[^|]*\\|"));
    }

    // R4
    @Test
    public void cancellingARefundFromTheGoodsLineOffersTheRefundAgain() {
        MyOrderActivity list = list("2", "0");
        // The first details screen finishes once the refund succeeds, so a fresh one is opened
        // from the list for the cancel.
        tap(line(details(list, "压榨花生油"), "压榨花生油"), "申请退款");
        affirm("您确定要申请退款吗？");
        OrderDetailsActivity details = details(list, "压榨花生油");
        assertTrue(texts(line(details, "压榨花生油")).endsWith("退款审核中\n取消申请\n"));
        tap(line(details, "压榨花生油"), "取消申请");
        affirm("您确定要取消申请吗？");
        assertEquals("取消成功", toastText());
        assertTrue(details.isFinishing());
        // After the cancel, the list's current tab is empty and the order is offered for refund
        // again from a freshly opened list.
        assertTrue(texts(list.findViewById(R.id.order_recyclerView)).contains("暂无订单信息～"));
        assertTrue(texts(line(details(list("2", "0"), "压榨花生油"), "压榨花生油")).endsWith("申请退款\n"));
    }

    // R2, with photos handed back by the picker: three fill the form, deleting one brings the add slot back
    @Test
    public void returnWithPhotosUploadsThemAndClosesTheRefundScreens() throws IOException {
        MyOrderActivity list = list(UID, "0");
        OrderDetailsActivity details = details(list, "洗衣液");
        RefundApplyActivity apply = apply(details, "洗衣液", R.id.refund_money_layout);
        assertEquals("¥39.8", text(apply, R.id.refund_total_price_tv));
        click(apply, R.id.refund_apply_tv);
        // An empty explanation is refused before any photo is handled.
        assertEquals("请输入退款说明", toastText());
        type(apply, R.id.refund_message_et, "漏液");
        RecyclerView photos = apply.findViewById(R.id.refund_recyclerView);
        // With no photos, the only child is the add slot.
        photos.getChildAt(0).findViewById(R.id.item_add_picture_img).performClick();
        // The tap first asks for the camera permission, and the test hands the grant back by
        // calling onRequestPermissionsResult with code 100 itself.
        assertEquals(Manifest.permission.CAMERA, shadowOf(apply).getLastRequestedPermission().requestedPermissions[0]);
        apply.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = pickerIntent(apply);
        // The picker is allowed three images, the number of photo slots the form shows.
        assertEquals(3, picker.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Three small files in the cache directory serve as the picked images. Their bytes are
            // arbitrary.
            File photo = new File(apply.getCacheDir(), i + ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            picked.add(photo.getPath());
        }
        // The paths come back under the "select_result" extra as a successful picker result.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        idle();
        // Three photos fill every slot, so no add slot shows. Deleting one leaves two photos
        // followed by the add slot again.
        assertEquals("VVV", cells(photos));
        photos.getChildAt(0).findViewById(R.id.item_picture_delete_img).performClick();
        idle();
        assertEquals("VVI", cells(photos));
        click(apply, R.id.refund_apply_tv);
        assertEquals("申请成功", toastText());
        // A successful submit finishes the form, the return screen kept by apply, and the details
        // screen.
        assertTrue(apply.isFinishing() && refund.isFinishing() && details.isFinishing());
        assertTrue(((RadioButton) list.findViewById(R.id.order_radio3)).isChecked());
        // A reopened details screen shows the goods line waiting to be sent back, with an entry to
        // the record.
        assertTrue(texts(line(details(list, "洗衣液"), "洗衣液")).endsWith("退货退款待寄回\n售后详情\n"));
    }

    /** V for each photo cell (its delete icon shows), I for the add slot. */
    private static String cells(RecyclerView photos) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < photos.getChildCount(); i++) {
            // A child is counted as a photo when its delete icon is visible and as the add slot
            // otherwise.
            s.append(photos.getChildAt(i).findViewById(R.id.item_picture_delete_img).getVisibility() == View.VISIBLE ? 'V' : 'I');
        }
        return s.toString();
    }

    /** The one picker that the activity started. */
    private static Intent pickerIntent(Activity activity) {
        Intent picker = null;
        // Drains every intent the activity has started, so later started() calls see only newer
        // ones. Intents for other components are dropped.
        for (Intent next = started(activity); next != null; next = started(activity)) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MultiImageSelectorActivity.class.getName())) {
                // A second picker intent fails the test, so the activity must start the picker
                // exactly once.
                assertNull("a second picker", picker);
                picker = next;
            }
        }
        if (picker == null) throw new AssertionError("no picker started");
        return picker;
    }

    // R3, without photos
    @Test
    public void exchangeWithoutPhotosIsAccepted() {
        OrderDetailsActivity details = details(list(UID, "0"), "东北大米");
        RefundApplyActivity apply = apply(details, "东北大米", R.id.refund_goods_layout);
        assertEquals("¥59.0", text(apply, R.id.refund_total_price_tv));
        type(apply, R.id.refund_message_et, "发错规格");
        click(apply, R.id.refund_apply_tv);
        assertEquals("申请成功", toastText());
        assertTrue(apply.isFinishing());
        // An exchange leaves the line waiting for the goods to be sent back, with the record entry
        // in place of the apply button.
        assertTrue(texts(line(details(list(UID, "0"), "东北大米"), "东北大米")).endsWith("换货待寄回\n售后详情\n"));
    }

    // R5
    @Test
    public void afterSalesDetailsShowTheRecordAndWhereToSendTheGoods() throws IOException {
        // The return is created on the server first, so the record opens in 待寄回 with the customer
        // and return addresses and the logistics entry showing.
        returnRequested();
        AfterSalesDetailsActivity after = afterSales(details(list(UID, "0"), "洗衣液"));
        assertEquals("待寄回", text(after, R.id.after_order_status_tv));
        assertEquals("收货人:张三", text(after, R.id.after_details_username_tv));
        assertEquals("收货地址:广东省广州市天河区示例路88号", text(after, R.id.after_details_address_tv));
        assertEquals("收货人:售后部", text(after, R.id.after_refund_username_tv));
        assertEquals("02088880000", text(after, R.id.after_refund_phone_tv));
        assertEquals("洗衣液", text(after, R.id.item_after_Goods_name_tv));
        assertEquals("×2", text(after, R.id.item_after_Goods_number_tv));
        assertEquals("¥39.80", text(after, R.id.item_after_Goods_total_price_tv));
        assertEquals(View.VISIBLE, after.findViewById(R.id.item_refund_logistics_layout).getVisibility());
    }

    // R6
    @Test
    public void returnShipmentNeedsCourierAndNumberThenHidesTheEntry() throws IOException {
        returnRequested();
        OrderDetailsActivity details = details(list(UID, "0"), "洗衣液");
        AfterSalesDetailsActivity after = afterSales(details);
        // Submitting with both fields empty reports the courier first. The number is asked for
        // next, and only both together are accepted.
        click(after, R.id.item_refund_apply_tv);
        assertEquals("请输入物流公司", toastText());
        type(after, R.id.item_refund_logistics_name_et, "顺丰速运");
        click(after, R.id.item_refund_apply_tv);
        assertEquals("请输入物流单号", toastText());
        type(after, R.id.item_refund_logistics_number_et, "SF123");
        click(after, R.id.item_refund_apply_tv);
        assertEquals("提交成功", toastText());
        assertTrue(after.isFinishing());
        // Reopening the record from the same details screen shows the waiting-for-merchant state,
        // and the logistics entry is gone.
        after = afterSales(details);
        assertEquals("等待商家收货", text(after, R.id.after_order_status_tv));
        assertEquals(View.GONE, after.findViewById(R.id.item_refund_logistics_layout).getVisibility());
    }

    // R4, after receipt: the cancelled return leaves the goods line
    @Test
    public void cancellingAfterReceiptClearsTheLine() throws IOException {
        returnRequested();
        MyOrderActivity list = list(UID, "0");
        // The receipt button is found by its text anywhere in the order list's window.
        tap(list.getWindow().getDecorView(), "确认收货");
        affirm("温馨提示\n确认收货后非质量问题\n不能申请退货退款哦");
        OrderDetailsActivity details = details(list, "洗衣液");
        click(afterSales(details), R.id.item_refund_cancle_tv);
        affirm("您确定要取消退换货吗？");
        // The same details screen, not reopened, must have refreshed, since its line no longer
        // shows 待寄回.
        assertFalse(texts(line(details, "洗衣液")).contains("待寄回"));
    }

    // R4, from the after-sales details
    @Test
    public void cancellingFromAfterSalesDetailsRefreshesTheOrderDetails() throws IOException {
        returnRequested();
        OrderDetailsActivity details = details(list(UID, "0"), "洗衣液");
        AfterSalesDetailsActivity after = afterSales(details);
        click(after, R.id.item_refund_cancle_tv);
        affirm("您确定要取消退换货吗？");
        assertEquals("取消成功", toastText());
        assertTrue(after.isFinishing());
        // Only the record closes. The details screen stays open and shows the line offering 申请退货
        // again.
        assertFalse(details.isFinishing());
        assertTrue(texts(line(details, "洗衣液")).endsWith("申请退货\n"));
    }
}
