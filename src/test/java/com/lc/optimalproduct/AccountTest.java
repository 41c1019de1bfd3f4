/*
 * Drives the account screens end to end under Robolectric. Each test stores a user id with login,
 * opens activities, clicks and types, then checks toasts, started intents and the server's store
 * tables. The photo helpers play the other apps' part: they answer the album or camera intent with
 * given bytes, and crop answers a crop intent if one was started. That lets a test check that the
 * saved avatar path maps to exactly those bytes in the uploads table.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.lc.optimalproduct.activity.AboutUsActivity;
import com.lc.optimalproduct.activity.ChangePhoneActivity;
import com.lc.optimalproduct.activity.MyAccountActivity;
import com.lc.optimalproduct.activity.SettingActivity;
import com.lc.optimalproduct.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** U2-U4, E1, E7, E8: settings, profile, avatar, phone number, about us, log out. */
public class AccountTest extends AppCase {

    /** Picks a photo through the app's HeaderDialog album choice; a crop app, if asked, writes these bytes. */
    static void pickPhoto(Activity activity, byte[] photo) throws Exception {
        // The choice dialog must already be showing, so callers click the avatar row first.
        ShadowDialog.getLatestDialog().findViewById(R.id.header_album_tv).performClick();
        Intent pick = started(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers the bytes under the picked URI, so the app reads the photo when it opens that
        // content URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        // Delivers the result to the activity's onActivityResult as if the album returned the URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        crop(activity, photo);
    }

    /** Takes a photo through the app's HeaderDialog camera choice; the camera, and a crop app if asked, write these bytes. */
    static void takePhoto(Activity activity, byte[] photo) throws Exception {
        // Granting the permission first lets the click go straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowDialog.getLatestDialog().findViewById(R.id.header_camera_tv).performClick();
        Intent camera = started(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the bytes to the URI the app put in EXTRA_OUTPUT, as a camera would, before
        // reporting success with no data.
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        crop(activity, photo);
    }

    private static void crop(Activity activity, byte[] photo) throws Exception {
        // started gives null when the app went on without a crop request; then only idle runs.
        Intent crop = started(activity);
        if (crop != null) {
            // The crop output is a file URI, so its path is written directly.
            Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), photo);
            shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        }
        // Lets the upload request and its reply finish before the caller saves.
        idle();
    }

    /**
     * Runs the launch screen, agreed, as the app starts. Robolectric gives each test new external
     * storage, while statics live on: the camera folder is pointed there, as a fresh
     * BaseApplication names it, and FileProvider forgets the roots it cached.
     */
    static void startApp() throws ReflectiveOperationException {
        BaseApplication.FILE_FOLDER_NAME = Environment.getExternalStorageDirectory().getPath() + "/OptimalProduct_app_folder/camera_crop_cache/";
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Marks external storage as mounted so the app treats it as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseApplication.basePreferences.saveIsAgreement(true);
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // Advances the clock 600ms so the welcome screen's delayed start of MainActivity runs.
        later(600);
        assertEquals(MainActivity.class.getName(), started(welcome).getComponent().getClassName());
    }

    JsonObject user(String uid) {
        // The users table is keyed by uid string.
        return this.<Map<String, JsonObject>>store("users").get(uid);
    }

    // U2, E7: the settings rows
    @Test
    public void settingsRowsOpenTheirScreens() {
        login(UID);
        SettingActivity setting = open(SettingActivity.class);
        // Reads the label on one settings row.
        assertEquals("合规资料修改", text(setting, R.id.bank_tv));
        int[] rows = {R.id.setting_user_info_layout, R.id.setting_change_phone_layout, R.id.setting_about_us_layout};
        Class<?>[] screens = {MyAccountActivity.class, ChangePhoneActivity.class, AboutUsActivity.class};
        // Rows and screens are paired by index. started takes each intent off the queue, so every
        // check sees only the activity the latest click started.
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals(screens[i].getName(), started(setting).getComponent().getClassName());
        }
        assertEquals("关于我们", text(open(AboutUsActivity.class), R.id.base_title));
    }

    // U3
    @Test
    public void editingTheNicknameSavesIt() {
        login("2");
        MyAccountActivity account = open(MyAccountActivity.class);
        // Profile fields of seed user 2, loaded from the server when the screen opens.
        assertEquals("100002", text(account, R.id.member_num_tv));
        assertEquals("张三(100001)", text(account, R.id.member_shareid_tv));
        assertEquals("李四", text(account, R.id.member_nickname_tv));
        assertEquals("2023-06-12 14:00:00", text(account, R.id.member_regist_time_tv));
        assertEquals("13800000002", text(account, R.id.member_phone_tv));
        // A nickname of spaces only is refused with a toast, and the screen stays open.
        type(account, R.id.member_nickname_tv, "  ");
        click(account, R.id.account_save_tv);
        assertEquals("请输入昵称", toastText());
        assertFalse(account.isFinishing());
        type(account, R.id.member_nickname_tv, "李四四");
        click(account, R.id.account_save_tv);
        assertTrue(account.isFinishing());
        // Reopening the screen loads the profile again, so this shows the nickname was saved on
        // the server.
        assertEquals("李四四", text(open(MyAccountActivity.class), R.id.member_nickname_tv));
    }

    // U4: album photo, cropped, uploaded, saved as the avatar
    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        login(UID);
        MyAccountActivity account = open(MyAccountActivity.class);
        click(account, R.id.my_avatar_layout);
        byte[] photo = {1, 2, 3, 4};
        pickPhoto(account, photo);
        click(account, R.id.account_save_tv);
        assertTrue(account.isFinishing());
        // The message argument shows the actual path if the prefix check fails; the uploads table
        // is keyed by that same path.
        String avatar = user(UID).get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith("/uploads/"));
        assertArrayEquals(photo, this.<Map<String, byte[]>>store("uploads").get(avatar));
    }

    // U4: a camera photo, cropped, uploaded, saved as the avatar; the start made the camera's folder
    @Test
    public void cameraPhotoBecomesTheAvatar() throws Exception {
        // startApp runs first so the camera folder sits in this test's storage and FileProvider
        // can map it.
        startApp();
        login(UID);
        MyAccountActivity account = open(MyAccountActivity.class);
        click(account, R.id.my_avatar_layout);
        byte[] photo = {5, 6, 7};
        takePhoto(account, photo);
        click(account, R.id.account_save_tv);
        assertTrue(account.isFinishing());
        assertArrayEquals(photo, this.<Map<String, byte[]>>store("uploads").get(user(UID).get("avatar").getAsString()));
    }

    // E1
    @Test
    public void changingThePhoneNeedsTheSmsCode() {
        login(UID);
        // The stored username equals the number typed next, so the request is refused and no code
        // is sent, leaving codes empty.
        BaseApplication.basePreferences.saveUsername("13800000001");
        ChangePhoneActivity change = open(ChangePhoneActivity.class);
        type(change, R.id.change_username_et, "13800000001");
        click(change, R.id.change_phone_getverification);
        assertEquals("请输入新的手机号", toastText());
        Map<String, String> codes = store("codes");
        assertTrue(codes.isEmpty());
        type(change, R.id.change_username_et, "13900000009");
        click(change, R.id.change_phone_getverification);
        assertEquals("发送成功", toastText());
        // Prefixing x guarantees a mismatch with the code sent.
        type(change, R.id.change_code_et, "x" + codes.get("13900000009"));
        click(change, R.id.account_save_tv);
        assertEquals("验证码错误", toastText());
        type(change, R.id.change_code_et, codes.get("13900000009"));
        click(change, R.id.account_save_tv);
        assertEquals("修改成功", toastText());
        assertTrue(change.isFinishing());
        // Success updates both the stored username and the phone shown on the profile.
        assertEquals("13900000009", BaseApplication.basePreferences.readUsername());
        assertEquals("13900000009", text(open(MyAccountActivity.class), R.id.member_phone_tv));
    }

    // E8
    @Test
    public void logOutClearsTheUserAndGoesHome() {
        // Keeps the main activity to check where logging out leaves it.
        MainActivity main = MineTest.mine();
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.setting_exit_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling must leave the uid in place.
        confirm.findViewById(R.id.affirm_cancel_tv).performClick();
        assertEquals(UID, BaseApplication.basePreferences.readUid());
        click(setting, R.id.setting_exit_tv);
        affirm("您确定要退出登录吗？");
        // Confirming clears the uid to empty, finishes settings, and returns main to tab 0 showing
        // HomeFragment.
        assertEquals("", BaseApplication.basePreferences.readUid());
        assertTrue(setting.isFinishing());
        assertEquals(0, ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
        assertEquals(HomeFragment.class, MineTest.shown(main).getClass());
    }
}
