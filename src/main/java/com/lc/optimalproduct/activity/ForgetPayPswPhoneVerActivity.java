/*
 * Verifies the logged-in user's phone before a payment password reset. The number comes from
 * stored preferences and cannot be typed over. The user requests a code through memberGetCodePost
 * and then presses next. Next passes the entered code and type 1 to ForgetPayPswActivity, which
 * sends them to the server and, on success, finishes this activity too.
 */
package com.lc.optimalproduct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.GetCodePost;
import com.lc.optimalproduct.entity.CodeResult;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.fenrilio.helper.view.AppGetVerification;
import com.fenrilio.helper.view.AppUsername;
import com.fenrilio.helper.view.AppVerification;

public class ForgetPayPswPhoneVerActivity extends BaseActivity {
    @BindView(R.id.forgetpswver_phone)
    AppUsername userName;
    @BindView(R.id.forgetpswver_phone_verification)
    AppVerification verification;
    @BindView(R.id.forgetpswver_phone_get_verification)
    AppGetVerification getVerification;
    @BindView(R.id.forgetpswver_register)
    TextView nextBtn;
    /**
     * Becomes true only after a code request returns code 0, and nothing here sets it back to
     * false.
     */
    public boolean isGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_forget_psw_phone_ver);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("验证手机号");
        userName.setText(BaseApplication.basePreferences.readUsername());
        // Removing the key listener stops keyboard edits, keeping the stored number as the one the
        // code is requested for.
        userName.setKeyListener(null);
    }

    @OnClick({R.id.forgetpswver_phone_get_verification, R.id.forgetpswver_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgetpswver_phone_get_verification:
                try {
                    memberGetCodePost.mobile = userName.getTextString();
                    memberGetCodePost.execute();
                } catch (Exception e) {
                }
                break;
            case R.id.forgetpswver_register:
                try {
                    String inputCode = verification.getTextString();
                    // The code itself is not checked here. The only local rejections are an empty
                    // field or no successful code request; the server judges the code later.
                    if (inputCode.equals("")) {
                        UtilToast.show("请输入验证码");
                    } else if (!isGetCode) {
                        UtilToast.show("验证码错误");
                    } else {
                        Intent intent = new Intent(this, ForgetPayPswActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("code", inputCode);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private GetCodePost memberGetCodePost = new GetCodePost(new AsyCallBack<CodeResult>() {
        @Override
        public void onSuccess(String toast, int type, CodeResult codeResult) throws Exception {
            Toast.makeText(ForgetPayPswPhoneVerActivity.this, codeResult.msg, Toast.LENGTH_SHORT).show();
            if (codeResult.code == 0) {
                // On success the get-code view starts its countdown and next is unlocked. A
                // non-zero code only shows the message.
                getVerification.startCountDown();
                isGetCode = true;
            }
        }
    });
}
