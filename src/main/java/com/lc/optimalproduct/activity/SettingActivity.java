/*
 * Account settings screen that shows the user's card name, sends each settings row to its own
 * screen or request, and signs the user out. On API 23 and up it first asks for camera and storage
 * permissions if any of the three is missing. The user-info request runs when the layout is ready
 * and again on every resume. Its result fills the bank text and the cached card_name, which
 * decides where the bank row leads. Sign-out clears the stored login fields, posts three events,
 * keeps only MainActivity and then unbinds the push account.
 */
package com.lc.optimalproduct.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.MainActivity;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.bean.AddEmployeeBean;
import com.lc.optimalproduct.conn.AddEmployeesPost;
import com.lc.optimalproduct.conn.UserInfoPost;
import com.lc.optimalproduct.dialog.AffirmDialog;
import com.lc.optimalproduct.entity.UserInfoResult;
import com.lc.optimalproduct.eventbus.ChangeCarNumEvent;
import com.lc.optimalproduct.eventbus.MainTabChangeEvent;
import com.lc.optimalproduct.eventbus.UserDataInfo;
import com.lc.optimalproduct.push.AliCloudManager;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_exit_tv)
    TextView settingExitTv;
    @BindView(R.id.setting_user_info_layout)
    LinearLayout userInfoLayout;
    @BindView(R.id.setting_bankinfo_layout)
    LinearLayout bankinfoLayout;
    @BindView(R.id.setting_change_phone_layout)
    LinearLayout changePhoneLayout;
    @BindView(R.id.setting_about_us_layout)
    LinearLayout aboutUsLayout;

    @BindView(R.id.bank_tv)
    TextView bankTv;
    private AffirmDialog affirmDialog;

    /**
     * On code 0 the card name is both shown and cached, so the bank row's branch in onViewClicked
     * always matches the last text shown. Other codes leave both untouched.
     */
    private UserInfoPost infoPost = new UserInfoPost(new AsyCallBack<UserInfoResult>() {
        @Override
        public void onSuccess(String toast, int type,UserInfoResult userInfoResult) throws Exception {
            if (userInfoResult.code == 0) {
                bankTv.setText(userInfoResult.data.card_name);
                card_name = userInfoResult.data.card_name;
            }
        }
    });
    /**
     * On code 0 the returned url is kept and opened in WebViewJsActivty with a fixed title. Other
     * codes do nothing visible here.
     */
    private AddEmployeesPost addEmployeesPost = new AddEmployeesPost(new AsyCallBack<AddEmployeeBean>() {
        @Override
        public void onSuccess(String toast, int type, AddEmployeeBean addEmployeeBean) throws Exception {
            if (addEmployeeBean.getCode() == 0) {
                url = addEmployeeBean.url;
                startActivity(new Intent(context, WebViewJsActivty.class)
                        .putExtra("url", url)
                        .putExtra("name", "合规资料完善")
                );
            }
        }
    });
    /**
     * Stays null until the first successful user-info reply, so an early tap on the bank row takes
     * the addEmployeesPost branch.
     */
    private String card_name;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_setting_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A single missing permission is enough to request all three together under request
            // code 101.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
            }
        }
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Views are bound before the first request starts, so bankTv is already set when the
        // success callback writes to it.
        ButterKnife.bind(this);
        setTitleName(R.string.account);
        infoPost.execute();
    }

    @OnClick({R.id.setting_user_info_layout, R.id.setting_bankinfo_layout, R.id.setting_change_phone_layout, R.id.setting_about_us_layout, R.id.setting_exit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_user_info_layout://我的账户
                startActivity(new Intent(context, MyAccountActivity.class));
                break;
            case R.id.setting_bankinfo_layout://我的银行卡
                // Calling equals on the literal keeps a null card_name safe; null or any other
                // value falls through to the remote request.
                if ("合规资料修改".equals(card_name)) {
                    startActivity(new Intent(context, MyBankActivity.class));
                } else {
                    addEmployeesPost.execute();
                }
                break;
            case R.id.setting_change_phone_layout://修改手机号
                startActivity(new Intent(context, ChangePhoneActivity.class));
                break;
            case R.id.setting_about_us_layout://关于我们
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.setting_exit_tv://退出登录
                // Nothing is cleared until the user confirms; cancelling only closes the dialog.
                affirmDialog = new AffirmDialog(context, "您确定要退出登录吗？") {
                    @Override
                    public void onAffirm() {
                        // The four stored login values are overwritten with empty strings, not
                        // removed.
                        BaseApplication.basePreferences.saveUid("");
                        BaseApplication.basePreferences.saveAvatar("");
                        BaseApplication.basePreferences.saveNickName("");
                        BaseApplication.basePreferences.saveUsername("");
                        finish();
                        EventBus.getDefault().post(new MainTabChangeEvent(0));
                        EventBus.getDefault().post(new UserDataInfo());
                        EventBus.getDefault().post(new ChangeCarNumEvent(0));
                        // Runs after the three events are posted, so listeners on the main screen
                        // get them before the other activities are closed.
                        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                        // The push account is unbound last. Success and failure both dismiss the
                        // Http dialog, and hop to the UI thread because the callback thread is not
                        // guaranteed.
                        AliCloudManager.unbindAccount(new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Http.getInstance().dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String s, String s1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Http.getInstance().dismiss();
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onCancle() {
                    }
                };
                affirmDialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the bank text and card_name pick up changes made
        // on the screens opened from here.
        infoPost.execute();
    }
}
