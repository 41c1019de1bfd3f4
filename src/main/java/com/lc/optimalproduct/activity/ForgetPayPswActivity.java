/*
 * Takes a six-digit payment password twice and, when both entries match, sends it with the
 * verification code from the intent to set or reset the payment password. pswType tracks the step:
 * 0 waits for the first entry and 1 for the confirmation, and onInputFinish moves between them. A
 * mismatch, a non-zero response code or a failed request returns to step 0 with a cleared field.
 * On success it records that a payment password exists, posts SetPasswordEvent, and closes both
 * this screen and ForgetPayPswPhoneVerActivity.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.PayPswCreateAsyPost;
import com.lc.optimalproduct.eventbus.SetPasswordEvent;
import com.fenrilio.helper.activity.ActivityStack;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilKeyBoard;
import com.fenrilio.helper.util.UtilToast;

import org.greenrobot.eventbus.EventBus;

public class ForgetPayPswActivity extends BaseActivity implements GridPasswordView.OnPasswordChangedListener {
    @BindView(R.id.reset_titlename)
    TextView titlename;
    @BindView(R.id.reset_pswedittext)
    GridPasswordView payPwdEditText;

    private int pswType = 0;   //0:第一次输入 1:再次输入
    private String firstPsw = "";
    /**
     * Read from the intent extra "type": 1 shows the reset title, and any other value shows the
     * set title.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_forget_psw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        setPaypswFirst();
    }

    /**
     * 第一次设置密码
     */
    private void setPaypswFirst() {
        // Clears digits left from an earlier attempt so the first step starts empty.
        payPwdEditText.clearPassword();
        pswType = 0;
        setTitleName(type == 1 ? "重置支付密码" : "设置支付密码");
        titlename.setText("设置6位数字支付密码");
        payPwdEditText.setOnPasswordChangedListener(this);
    }

    /**
     * 第二次确认密码
     */
    private void affirmPayPsw() {
        pswType = 1;
        setTitleName("确认支付密码");
        titlename.setText("再次输入确认");
        payPwdEditText.setOnPasswordChangedListener(this);
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String pay_pass) {
        switch (pswType) {
            case 0:
                // Keeps the first entry for comparison. The field is cleared here before switching
                // because affirmPayPsw does not clear it, so the confirmation starts empty.
                firstPsw = pay_pass;
                payPwdEditText.clearPassword();
                affirmPayPsw();  //第二次确认密码
                break;
            case 1:
                if (pay_pass.equals(firstPsw)) {
                    PayPswCreateAsyPost payPswpost = new PayPswCreateAsyPost(new AsyCallBack<BaseModle>() {

                        @Override
                        public void onSuccess(String toast, int type, Object t, BaseModle baseModle) throws Exception {
                            ToastUtils.showShort(baseModle.msg);
                            // Only code 0 counts as success. The server message is shown either
                            // way, and any other code restarts from the first entry.
                            if (baseModle.code == 0) {
                                BaseApplication.basePreferences.saveIsPayPass(true);
                                EventBus.getDefault().post(new SetPasswordEvent(true));
                                ActivityStack.finishActivity(ForgetPayPswPhoneVerActivity.class);
                                finish();
                                UtilKeyBoard.closeKeybord((ImeDelBugFixedEditText) payPwdEditText.getChildAt(0));
                            } else {
                                setPaypswFirst();
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            UtilToast.show("请检查您的网络连接");
                            setPaypswFirst();
                        }
                    });
                    payPswpost.pay_pass = pay_pass;
                    // The verification code entered in ForgetPayPswPhoneVerActivity, sent along
                    // with the new password.
                    payPswpost.code = getIntent().getStringExtra("code");
                    payPswpost.execute();
                } else {
                    UtilToast.show("两次密码输入不相同,请重新输入");
                    setPaypswFirst();
                }
                break;
        }
    }
}
