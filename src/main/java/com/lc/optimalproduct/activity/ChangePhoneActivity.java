/*
 * Lets the user replace the phone number stored as the account username, through a two-step flow
 * driven by onViewClicked. Tapping the verification button first checks that the entered number
 * differs from the saved username, then sends GetCodePost. A reply with code 0 starts the button's
 * countdown and sets isGetCode. Tapping save is refused until isGetCode is set; it then sends the
 * entered number and the trimmed code through UpdatePhonePost. When that reply has code 0, the
 * number is written to basePreferences as the new username and the screen closes.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.GetCodePost;
import com.lc.optimalproduct.conn.UpdatePhonePost;
import com.lc.optimalproduct.entity.CodeResult;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.view.AppGetVerification;
import com.fenrilio.helper.view.AppUsername;
import com.fenrilio.helper.view.AppVerification;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.change_username_et)
    AppUsername phoneEt;
    @BindView(R.id.change_code_et)
    AppVerification codeEt;
    @BindView(R.id.change_phone_getverification)
    AppGetVerification getverification;
    @BindView(R.id.account_save_tv)
    TextView saveTv;

    /**
     * Gate for saving. It is set true only after a code request returns code 0, and nothing here
     * sets it back to false.
     */
    private boolean isGetCode;

    // 获取验证码的接口
    private GetCodePost getCodePost = new GetCodePost(new AsyCallBack<CodeResult>() {
        @Override
        public void onSuccess(String toast, int type, CodeResult t) throws Exception {
            ToastUtils.showShort(t.msg);
            // The server message is toasted either way, but a nonzero code leaves the countdown
            // idle and saving still blocked.
            if (t.code == 0) {
                getverification.startCountDown();
                isGetCode = true;
            }
        }
    });

    // 更改手机号码
    private UpdatePhonePost updatePhonePost = new UpdatePhonePost(new AsyCallBack<BaseModle>() {

        @Override
        public void onSuccess(String toast, int type, BaseModle t) throws Exception {
            ToastUtils.showShort(t.msg);
            if (t.code == 0) {
                // Saves the mobile value that was put on the post just before execute, so the
                // stored username matches the number that was submitted.
                BaseApplication.basePreferences.saveUsername(updatePhonePost.mobile);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_change_phone_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Every bound field is null until this call, so both click paths work only after it has
        // run.
        ButterKnife.bind(this);
        setTitleName(R.string.change_phone);
    }

    @OnClick({R.id.account_save_tv, R.id.change_phone_getverification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_save_tv:
                String code = codeEt.getEditableText().toString().trim();
                // Without a successful code request, save stops here with a hint toast and sends
                // nothing.
                if (!isGetCode) {
                    ToastUtils.showShort(R.string.write_right_code);
                    return;
                }

                // If reading the number throws, the save is abandoned without a request and
                // without any message from this method.
                try {
                    updatePhonePost.mobile = phoneEt.getTextString();
                } catch (Exception e) {
                    return;
                }
                updatePhonePost.code = code;
                updatePhonePost.execute();
                break;
            case R.id.change_phone_getverification:
                try {
                    // mobile is assigned before the equality check, so a rejected attempt still
                    // leaves this number on the post; it just is not sent.
                    getCodePost.mobile = phoneEt.getTextString();
                    if (phoneEt.getTextString().equals(BaseApplication.basePreferences.readUsername())) {
                        ToastUtils.showShort("请输入新的手机号");
                        return;
                    }
                    getCodePost.execute();
                } catch (Exception e) {
                }
                break;
        }
    }
}
