/*
 * Phone login screen that uses a mobile number and an SMS verification code. The verification
 * button sends the number through getCodePost. A successful reply starts the countdown and sets
 * isGetCode, which the login button needs before it sends the number and code through loginPost. A
 * zero reply code from loginPost binds the uid for push and runs login, which saves the user,
 * calls the callback passed in by launchActivity, posts events and closes both this screen and
 * LoginActivity. The back, register and forgot-password buttons finish this screen or open others.
 */
package com.lc.optimalproduct.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.GetCodePost;
import com.lc.optimalproduct.conn.LoginPost;
import com.lc.optimalproduct.entity.CodeResult;
import com.lc.optimalproduct.entity.MemberLoginResult;
import com.lc.optimalproduct.eventbus.TabCarNumEvent;
import com.lc.optimalproduct.eventbus.UserDataInfo;
import com.lc.optimalproduct.push.AliCloudManager;
import com.lc.optimalproduct.view.MyPassWord;
import com.lc.optimalproduct.view.VisibleView;
import com.fenrilio.helper.activity.ActivityStack;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.view.AppCheck;
import com.fenrilio.helper.view.AppGetVerification;
import com.fenrilio.helper.view.AppUsername;
import com.fenrilio.helper.view.AppVerification;

import org.greenrobot.eventbus.EventBus;

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.login_back_img)
    ImageView loginBackImg;
    @BindView(R.id.login_phone_et)
    AppUsername phoneEt;
    @BindView(R.id.login_password_et)
    MyPassWord passwordEt;
    @BindView(R.id.login_forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.login_regist_tv)
    TextView registTv;
    @BindView(R.id.login_phone_btn)
    TextView loginBtn;
    @BindView(R.id.login_password_visibleView)
    VisibleView visibleView;
    @BindView(R.id.login_code_et)
    AppVerification codeEt;
    @BindView(R.id.login_phone_getverification)
    AppGetVerification getverification;

    /**
     * Static so launchActivity can set it before any instance exists; it holds whatever callback
     * LoginActivity passed on.
     */
    private static LoginActivity.LoginCallBack callBack;

    /**
     * Becomes true only after a code request succeeds and stays true for this instance; until then
     * the login button refuses to send.
     */
    private boolean isGetCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_login_phone_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // A checked visibility toggle shows the password as plain text; unchecking it masks the
        // password again.
        visibleView.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean checked) {
                passwordEt.isPassword(!checked);
            }
        });
    }


    /**
     * Follows the same steps as LoginActivity.login but posts no LonigSuccessEvent. After
     * finishing itself it also closes any LoginActivity through ActivityStack, so the user lands
     * behind both login screens.
     */
    public void login(String uid, String mobile) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(LoginPhoneActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
        BaseApplication.basePreferences.saveUid(uid);
        BaseApplication.basePreferences.saveUsername(mobile);
        // callBack is null when this screen was opened without launchActivity; the exception is
        // swallowed so the saved user and the events still take effect.
        try {
            callBack.login(uid);
        } catch (Exception e) {}
        //获取id

        UserDataInfo userDataInfo = new UserDataInfo();
        userDataInfo.uid = uid;
        EventBus.getDefault().post(userDataInfo);

        EventBus.getDefault().post(new TabCarNumEvent());
        finish();
        ActivityStack.finishActivity(LoginActivity.class);
    }


    @OnClick({R.id.login_back_img, R.id.login_phone_btn, R.id.login_regist_tv, R.id.login_forget_psw_tv, R.id.login_phone_getverification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back_img:
                finish();
                break;
            case R.id.login_phone_btn:
                // Any exception while reading the number cancels the click silently, and no login
                // request is sent.
                try {
                    loginPost.mobile = phoneEt.getTextString();
                } catch (Exception e) {
                    return;
                }
                String authCode = codeEt.getEditableText().toString().trim();
                // A code must have been requested successfully before the code field is even
                // checked, and each failed check shows its own toast.
                if (!isGetCode) {
                    Toast.makeText(context, R.string.get_code, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    Toast.makeText(context, codeEt.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                loginPost.code = authCode;
                loginPost.execute();
                break;
            case R.id.login_regist_tv:
                startActivity(new Intent(context, RegistActivity.class));
                break;
            case R.id.login_forget_psw_tv:
                startActivity(new Intent(context, PassordResetActivity.class));
                break;
            case R.id.login_phone_getverification:
                // If reading the number throws, no code request is sent and nothing is shown from
                // here.
                try {
                    getCodePost.mobile = phoneEt.getTextString();
                    getCodePost.execute();
                } catch (Exception e) {}
                break;
        }
    }

    /**
     * The callback is stored before the screen starts, because the new instance reads it only
     * later, in login.
     */
    public static void launchActivity(Context context, LoginActivity.LoginCallBack mLoginCallBack) {
        callBack = mLoginCallBack;
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
    }


    /**
     * Every reply's message is shown as a toast. Code 0 completes the login using the mobile
     * stored on the request; code 10099 tells the user to log in with WeChat and bind the number
     * instead; other codes only show the message.
     */
    private LoginPost loginPost = new LoginPost(new AsyCallBack<MemberLoginResult>() {
        @Override
        public void onSuccess(String toast, int what, MemberLoginResult info) throws Exception {
            ToastUtils.showShort(info.msg);
            if (info.code == 0) {
                Log.e("手机号：", loginPost.mobile + "--------");
                AliCloudManager.bindAccount(info.data.uid);
                login(info.data.uid, loginPost.mobile);
            } else if (info.code == 10099) {
                Toast.makeText(LoginPhoneActivity.this, "请微信登录！并绑定手机号登录", Toast.LENGTH_SHORT).show();
            }
        }
    });


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //获取验证码
    private GetCodePost getCodePost = new GetCodePost(new AsyCallBack<CodeResult>() {
        // A zero reply code starts the button's countdown and unlocks login; other codes only show
        // the server message.
        @Override
        public void onSuccess(String toast, int what, CodeResult info) throws Exception {
            ToastUtils.showShort(info.msg);
            if (info.code == 0) {
                getverification.startCountDown();
                isGetCode = true;
            }
        }
    });

}
