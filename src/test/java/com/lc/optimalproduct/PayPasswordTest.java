/*
 * Drives the three pay-password screens through their six-digit grid keypads and checks titles,
 * toasts, whether the screen finishes, and the pay_pass value the test server keeps for the user.
 * enter puts digits straight into the keypad's inner EditText and then idles, so every assertion
 * sees the activity's reaction to a full entry. payPass reads the server's "users" store back. The
 * set and reset flows take two equal entries, the first moving the title to the confirm step; the
 * change flow first needs the old password.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lc.optimalproduct.activity.ChangePayPswActivity;
import com.lc.optimalproduct.activity.ForgetPayPswActivity;
import com.lc.optimalproduct.activity.ForgetPayPswPhoneVerActivity;

import org.junit.Test;

import java.util.Map;

/** E2-E4, opened directly (the cashier's pay-password keypad starts them). */
public class PayPasswordTest extends AppCase {

    /**
     * The GridPasswordView's first child is cast to an EditText and its whole text set at once.
     * idle() runs the queued main-looper work, including request callbacks, so that toasts, titles
     * and finishing are visible to the next assertion.
     */
    static void enter(Activity activity, int grid, String digits) {
        ((EditText) ((GridPasswordView) activity.findViewById(grid)).getChildAt(0)).setText(digits);
        idle();
    }

    String payPass() {
        // Looks up the user by UID in the server's "users" map. A missing user or a missing
        // "pay_pass" member throws a NullPointerException here instead of failing an assertion.
        return this.<Map<String, JsonObject>>store("users").get(UID).get("pay_pass").getAsString();
    }

    // E2
    @Test
    public void setPasswordNeedsTwoEqualEntries() {
        login(UID);
        // With pay_pass removed, the final check can only pass if this flow wrote the value.
        this.<Map<String, JsonObject>>store("users").get(UID).remove("pay_pass");
        ForgetPayPswActivity set = open(ForgetPayPswActivity.class,
                intent(ForgetPayPswActivity.class).putExtra("type", 1));
        assertEquals("重置支付密码", text(set, R.id.base_title));
        enter(set, R.id.reset_pswedittext, "111111");
        assertEquals("确认支付密码", text(set, R.id.base_title));
        enter(set, R.id.reset_pswedittext, "222222");
        // A mismatch sends the screen back to the first step, so the next two entries start the
        // pair over.
        assertEquals("两次密码输入不相同,请重新输入", toastText());
        assertEquals("重置支付密码", text(set, R.id.base_title));
        enter(set, R.id.reset_pswedittext, "654321");
        enter(set, R.id.reset_pswedittext, "654321");
        assertEquals("设置成功", toastText());
        assertTrue(set.isFinishing());
        // Success must update both the local preference flag and the server record.
        assertTrue(BaseApplication.basePreferences.readIsPayPass());
        assertEquals("654321", payPass());
    }

    // E2: a request that fails sets nothing and keeps the screen open
    @Test
    public void failedRequestSetsNoPassword() {
        login(UID);
        ForgetPayPswActivity set = open(ForgetPayPswActivity.class, intent(ForgetPayPswActivity.class));
        // With the server stopped the submit request fails. The screen staying open and the flag
        // staying false show that nothing was recorded.
        server.stop();
        enter(set, R.id.reset_pswedittext, "654321");
        enter(set, R.id.reset_pswedittext, "654321");
        assertFalse(set.isFinishing());
        assertFalse(BaseApplication.basePreferences.readIsPayPass());
    }

    // E3
    @Test
    public void changePasswordChecksTheOldOne() {
        login(UID);
        ChangePayPswActivity change = open(ChangePayPswActivity.class,
                intent(ChangePayPswActivity.class).putExtra("pswType", true));
        assertEquals("修改支付密码", text(change, R.id.base_title));
        // 000000 does not match the stored password. 123456 does, and it is the same value the
        // forgot-password test later finds unchanged.
        enter(change, R.id.changepsw_pswedittext, "000000");
        assertEquals("原支付密码错误", toastText());
        enter(change, R.id.changepsw_pswedittext, "123456");
        assertEquals("设置支付密码", text(change, R.id.base_title));
        enter(change, R.id.changepsw_pswedittext, "111111");
        enter(change, R.id.changepsw_pswedittext, "222222");
        // This screen's mismatch toast is worded differently from the set screen's, so each text
        // is asserted as it stands.
        assertEquals("两次密码输入不同,请重新输入", toastText());
        enter(change, R.id.changepsw_pswedittext, "111111");
        enter(change, R.id.changepsw_pswedittext, "111111");
        assertEquals("修改成功", toastText());
        assertTrue(change.isFinishing());
        assertEquals("111111", payPass());
    }

    // E4
    @Test
    public void forgotPasswordVerifiesTheSmsCode() {
        login(UID);
        // The screen shows this saved username as the phone, and the server keys the SMS code by
        // it, so it must be saved before the screen opens.
        BaseApplication.basePreferences.saveUsername("13800000001");
        ForgetPayPswPhoneVerActivity verify = open(ForgetPayPswPhoneVerActivity.class);
        assertEquals("13800000001", text(verify, R.id.forgetpswver_phone));
        click(verify, R.id.forgetpswver_register);
        assertEquals("请输入验证码", toastText());
        type(verify, R.id.forgetpswver_phone_verification, "123456");
        click(verify, R.id.forgetpswver_register);
        assertEquals("验证码错误", toastText());
        // A null from started means the wrong code opened no further screen.
        assertEquals(null, started(verify));
        click(verify, R.id.forgetpswver_phone_get_verification);
        // Reads the code that the server generated for this phone number from its "codes" store.
        String sms = this.<Map<String, String>>store("codes").get("13800000001");
        // The "x" prefix gives a wrong but non-empty code. The reset screen still opens, and the
        // code is refused only when the new password is submitted, with the password left at
        // 123456.
        type(verify, R.id.forgetpswver_phone_verification, "x" + sms);
        click(verify, R.id.forgetpswver_register);
        ForgetPayPswActivity reset = follow(verify, ForgetPayPswActivity.class);
        assertEquals("重置支付密码", text(reset, R.id.base_title));
        // The verify screen stays open, so the correct code can be typed into it again and the
        // reset screen reopened.
        assertFalse(verify.isFinishing());
        enter(reset, R.id.reset_pswedittext, "654321");
        enter(reset, R.id.reset_pswedittext, "654321");
        assertEquals("验证码错误", toastText());
        assertEquals("123456", payPass());
        type(verify, R.id.forgetpswver_phone_verification, sms);
        click(verify, R.id.forgetpswver_register);
        reset = follow(verify, ForgetPayPswActivity.class);
        enter(reset, R.id.reset_pswedittext, "654321");
        enter(reset, R.id.reset_pswedittext, "654321");
        assertEquals("设置成功", toastText());
        assertEquals("654321", payPass());
    }
}
