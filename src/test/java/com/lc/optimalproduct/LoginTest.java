/*
 * Robolectric tests of the login flows. Each test opens the login gate, phone login, register or
 * bind screen, fills fields and taps buttons. It then checks the toasts, the uid and username
 * saved in BaseApplication.basePreferences, and what Main shows afterwards. SMS codes are read
 * back from the "codes" store by sms, so the getverification button must be clicked before sms is
 * called for the same number. WeChat sign-in is simulated by weChatAnswers, which hands a
 * SendAuth.Resp straight to WXEntryActivity and waits for the login screen to close.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.lc.optimalproduct.activity.LoginActivity;
import com.lc.optimalproduct.activity.LoginPhoneActivity;
import com.lc.optimalproduct.activity.PassordResetActivity;
import com.lc.optimalproduct.activity.RegistActivity;
import com.lc.optimalproduct.activity.ThreeBindMobileActivity;
import com.lc.optimalproduct.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;

import java.util.Map;

/** L1-L6: the login gate, WeChat and phone login, register, bind phone, reset password. */
public class LoginTest extends AppCase {

    /**
     * Returns the code stored for this mobile, or null when none was requested, so call it only
     * after the getverification click.
     */
    private String sms(String mobile) {
        return this.<Map<String, String>>store("codes").get(mobile);
    }

    /** WeChat's answer to the app's sign-in request, as the SDK hands it to WXEntryActivity. */
    private static void weChatAnswers(String code, Activity login) {
        // The code chooses the account: "1" matches the existing user with phone 13800000001, and
        // "new" matches one the shop has not seen.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        open(WXEntryActivity.class).onResp(resp);
        assertEquals("微信授权成功", toast());
        // await blocks until the login screen is finishing, which marks the login as done; idle
        // then settles the screens behind it.
        await(login::isFinishing);
        idle();
    }

    // L1, L2
    @Test
    public void weChatLoginOpensTheGatedTab() {
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        LoginActivity login = follow(main, LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_phone_btn).getVisibility());
        click(login, R.id.login_wx_btn);
        // Without the client installed the button only toasts, so the sign-in answer is fed in by
        // hand below.
        assertEquals("您的设备未安装微信客户端，请先安装微信", toast());
        weChatAnswers("1", login);
        // Code "1" saves uid 1 and its phone, and the Mine tab then shows that account's member
        // number.
        assertEquals("1", BaseApplication.basePreferences.readUid());
        assertEquals("13800000001", BaseApplication.basePreferences.readUsername());
        assertTrue(texts(main.getWindow().getDecorView()).contains("会员号:100001"));
    }

    // L2: a WeChat account the shop doesn't know yet (code 11000) is logged in too
    @Test
    public void newWeChatUserIsLoggedIn() {
        LoginActivity login = open(LoginActivity.class);
        weChatAnswers("new", login);
        // A new account is given a non-empty uid other than 1 and no username.
        assertFalse(BaseApplication.basePreferences.readUid().isEmpty());
        assertNotEquals("1", BaseApplication.basePreferences.readUid());
        assertEquals("", BaseApplication.basePreferences.readUsername());
    }

    // L2: a share's OK reply only closes WeChat's reply screen
    @Test
    public void shareReplyClosesTheReplyScreen() {
        WXEntryActivity entry = open(WXEntryActivity.class);
        // A bare share response, carrying no code, is enough to close the entry screen.
        entry.onResp(new SendMessageToWX.Resp());
        assertTrue(entry.isFinishing());
    }

    // L1: phone login switched off at the server hides its button; back leaves Home on screen
    @Test
    public void phoneLoginOffHidesItsButton() {
        // Setting android_phone_login to 0 in the config before Main opens makes the button
        // INVISIBLE rather than GONE, so it keeps its place in the layout.
        this.<JsonObject>store("cfg").addProperty("android_phone_login", 0);
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "购物车");
        LoginActivity login = follow(main, LoginActivity.class);
        assertEquals(View.INVISIBLE, login.findViewById(R.id.login_phone_btn).getVisibility());
        click(login, R.id.login_back_img);
        assertTrue(login.isFinishing());
        // Backing out of the gated tab's login leaves the bar on position 0, the home tab, instead
        // of the cart.
        assertEquals(0, ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
    }

    // L3
    @Test
    public void phoneLoginNeedsTheSentCode() {
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        LoginActivity login = follow(main, LoginActivity.class);
        click(login, R.id.login_phone_btn);
        LoginPhoneActivity phone = follow(login, LoginPhoneActivity.class);
        type(phone, R.id.login_phone_et, "13800000001");
        click(phone, R.id.login_phone_btn);
        // Logging in before asking for a code is refused with a toast.
        assertEquals("请先获取验证码", toast());
        click(phone, R.id.login_phone_getverification);
        // Once the code is sent, the button turns into a countdown that starts at 60s.
        assertEquals("60s", text(phone, R.id.login_phone_getverification));
        // The x prefix makes a code that cannot equal the sent one.
        type(phone, R.id.login_code_et, "x" + sms("13800000001"));
        click(phone, R.id.login_phone_btn);
        assertEquals("验证码错误", toastText());
        type(phone, R.id.login_code_et, sms("13800000001"));
        click(phone, R.id.login_phone_btn);
        assertEquals("登录成功", toastText());
        // On success both the phone screen and the login gate beneath it close.
        assertTrue(phone.isFinishing() && login.isFinishing());
        assertEquals("1", BaseApplication.basePreferences.readUid());
        assertTrue(texts(main.getWindow().getDecorView()).contains("会员号:100001"));
    }

    // L3: a number no account has is sent to WeChat login
    @Test
    public void unknownNumberIsToldToUseWeChat() {
        LoginPhoneActivity phone = open(LoginPhoneActivity.class);
        // 13900000000 has no account, though a code can still be sent to it.
        type(phone, R.id.login_phone_et, "13900000000");
        click(phone, R.id.login_phone_getverification);
        type(phone, R.id.login_code_et, sms("13900000000"));
        click(phone, R.id.login_phone_btn);
        assertEquals("请微信登录！并绑定手机号登录", toast());
        // The refusal keeps the screen open and saves no uid.
        assertFalse(phone.isFinishing());
        assertEquals("", BaseApplication.basePreferences.readUid());
    }

    // L4, L6: the links of the phone login screen
    @Test
    public void registerAndResetFromPhoneLogin() {
        LoginPhoneActivity phone = open(LoginPhoneActivity.class);
        click(phone, R.id.login_forget_psw_tv);
        // follow picks up the activity the link started; only its title is checked here.
        assertEquals("重置密码", text(follow(phone, PassordResetActivity.class), R.id.base_title));
        click(phone, R.id.login_regist_tv);
        RegistActivity regist = follow(phone, RegistActivity.class);
        type(regist, R.id.regist_phone_et, "13900000008");
        click(regist, R.id.regist_btn);
        // Register enforces its checks in order: first the code, then the agreement, and only then
        // success.
        assertEquals("请先获取验证码", toastText());
        click(regist, R.id.regist_phone_getverification);
        type(regist, R.id.regist_code_et, sms("13900000008"));
        click(regist, R.id.regist_btn);
        assertEquals("请先阅读并同意注册协议", toastText());
        ((CheckBox) regist.findViewById(R.id.regist_agree_checkbox)).setChecked(true);
        // With the checkbox ticked, the same code now registers and logs in.
        click(regist, R.id.regist_btn);
        assertEquals("注册成功", toastText());
        assertTrue(regist.isFinishing());
        assertFalse(BaseApplication.basePreferences.readUid().isEmpty());
    }

    // L5
    @Test
    public void bindPhoneLogsIn() {
        // The bind screen receives the uid of the account to bind through the "uid" extra.
        ThreeBindMobileActivity bind = open(ThreeBindMobileActivity.class,
                intent(ThreeBindMobileActivity.class).putExtra("uid", UID));
        type(bind, R.id.three_bind_phone_et, "13900000009");
        click(bind, R.id.three_bind_btn);
        // Binding without a code is refused with a toast.
        assertEquals("请输入验证码", toast());
        click(bind, R.id.three_bind_getverification);
        type(bind, R.id.three_bind_code_et, sms("13900000009"));
        click(bind, R.id.three_bind_btn);
        assertEquals("绑定成功", toastText());
        assertTrue(bind.isFinishing());
        // After binding, the saved uid is the one passed in and the username is the newly bound
        // phone.
        assertEquals(UID, BaseApplication.basePreferences.readUid());
        assertEquals("13900000009", BaseApplication.basePreferences.readUsername());
    }
}
