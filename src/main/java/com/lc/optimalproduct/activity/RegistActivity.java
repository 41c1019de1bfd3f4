/*
 * Runs the registration screen in two steps: the user asks for an SMS code for a phone number,
 * then submits the phone and the code. A successful code request sets isGetCode, and the register
 * button refuses to proceed until that flag is set. A successful registration binds the push
 * account, saves the uid and calls retainActivity with MainActivity before finishing. The layout
 * is set asynchronously, so the bound view fields are usable only from onAsyLayoutInit on.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.MainActivity;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.GetCodePost;
import com.lc.optimalproduct.conn.RegistPost;
import com.lc.optimalproduct.entity.CodeResult;
import com.lc.optimalproduct.entity.MemberRegistResult;
import com.lc.optimalproduct.push.AliCloudManager;
import com.lc.optimalproduct.view.MyPassWord;
import com.lc.optimalproduct.view.VisibleView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.view.AppCheck;
import com.fenrilio.helper.view.AppGetVerification;
import com.fenrilio.helper.view.AppUsername;
import com.fenrilio.helper.view.AppVerification;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.regist_phone_et)
    AppUsername phoneEt;
    @BindView(R.id.regist_code_et)
    AppVerification codeEt;
    @BindView(R.id.regist_phone_getverification)
    AppGetVerification getverification;

    @BindView(R.id.regist_password_et)
    MyPassWord passwordEt;

    @BindView(R.id.regist_btn)
    TextView registBtn;

    @BindView(R.id.regist_back_img)
    ImageView registBackImg;
    @BindView(R.id.password_visibleView)
    VisibleView visibleView;
    @BindView(R.id.regist_agree_checkbox)
    CheckBox agreeCheckbox;
    @BindView(R.id.agree_tv)
    TextView agreeTv;

    /**
     * Becomes true only when the code request returns code 0. Nothing resets it, so a later change
     * to the phone number keeps the flag set.
     */
    private boolean isGetCode;

    /**
     * The server message is shown on every response. The account binding, saving the uid and the
     * navigation happen only when the code is 0, in that order.
     */
    private RegistPost registPost = new RegistPost(new AsyCallBack<MemberRegistResult>() {
        @Override
        public void onSuccess(String toast, int type, MemberRegistResult registResult) throws Exception {
            ToastUtils.showShort(registResult.msg);
            if (registResult.code == 0) {
                AliCloudManager.bindAccount(registResult.data.uid);
                BaseApplication.basePreferences.saveUid(registResult.data.uid);
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                finish();
            }
        }
    });

    /**
     * The countdown on the get-code button starts only after the server accepts the request (code
     * 0), which is also when registration is unlocked.
     */
    private GetCodePost getCodePost = new GetCodePost(new AsyCallBack<CodeResult>() {

        @Override
        public void onSuccess(String toast, int type, CodeResult getCodeResult) throws Exception {
            ToastUtils.showShort(getCodeResult.msg);
            if (getCodeResult.code == 0) {
                getverification.startCountDown();
                isGetCode = true;
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are not bound yet at this point; ButterKnife.bind runs later in
        // onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_regist_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // A checked visibleView means the password is shown, so masking is turned off by passing
        // the negated state.
        visibleView.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean check) {
                passwordEt.isPassword(!check);
            }
        });
    }

    /**
     * All four clickable views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.regist_btn, R.id.regist_phone_getverification, R.id.regist_back_img, R.id.agree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_phone_getverification:
                try {
                    // The phone number is read at click time, so the code is requested for
                    // whatever the field holds at that moment.
                    getCodePost.mobile = phoneEt.getTextString();
                    getCodePost.execute();
                } catch (Exception e) {
                }
                break;
            case R.id.regist_btn:
                // The checks run in order, code first and then agreement. Each failed check shows
                // its own toast and returns before any request is sent.
                if (!isGetCode) {
                    ToastUtils.showShort(R.string.get_code);
                    return;
                }
                if (!agreeCheckbox.isChecked()) {
                    ToastUtils.showShort(R.string.check_agree);
                    return;
                }
                // The code is trimmed, so leading or trailing spaces typed by the user are not
                // sent.
                String code = codeEt.getEditableText().toString().trim();
                try {
                    registPost.mobile = phoneEt.getTextString();
                    registPost.code = code;
                    registPost.execute();
                } catch (Exception e) {
                }
                break;
            case R.id.regist_back_img:
                finish();
                break;
            case R.id.agree_tv:
                // Opens the registration agreement page in WebActivity under a fixed title.
                WebActivity.launchActivity(context, "注册协议", "http://app.shop.example/interfaces/user/userpaper.html");
                break;
        }
    }
}
