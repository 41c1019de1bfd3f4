/*
 * Takes a six-digit payment password through a three-step input flow. In change mode the flow
 * starts by checking the old password with the server. In set mode it skips straight to entering a
 * new one. Each completed entry is handled by onInputFinish, which moves pswType from 0 to 1 to 2.
 * The final step sends the old and new passwords together, and a server code of 200 closes the
 * screen.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.PayPswVertifaAsyGet;
import com.lc.optimalproduct.conn.UpdatePayPswAsyPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class ChangePayPswActivity extends BaseActivity implements GridPasswordView.OnPasswordChangedListener {
  @BindView(R.id.changepsw_pswedittext)
  GridPasswordView payPwdEditText;
  @BindView(R.id.changepsw_titlename)
  TextView titlename;
  // 0 为旧密码 1为原始设置密码,2位再次确定密码
  private int pswType = 0;
  /**
   * True when the Intent's boolean "pswType" extra is true, which starts the flow at step 0.
   * Otherwise the flow starts at step 1.
   */
  private boolean isPayPass;
  private String newPsw = "";
  /**
   * Stays empty in set mode, so the update request then sends an empty old password.
   */
  private String oldPsw = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAsy(R.layout.activity_change_psw);
  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    isPayPass = getIntent().getBooleanExtra("pswType", false);
    if (isPayPass) {
      pswType = 0;
      setTitleName("修改支付密码");
    } else {
      pswType = 1;
      setTitleName("设置支付密码");
    }
    payPwdEditText.setOnPasswordChangedListener(this);
  }

  @Override
  public void onTextChanged(String psw) {

  }

  @Override
  public void onInputFinish(final String psw) {
    switch (pswType) {
      case 0:
        // The old password is accepted only when the server returns code 200. Any other code
        // clears the grid and keeps step 0 so the user can retry.
        PayPswVertifaAsyGet payPswVertifaAsyGet = new PayPswVertifaAsyGet(new AsyCallBack<BaseModle>() {

          @Override
          public void onSuccess(String toast, int what, Object s, BaseModle info) throws Exception {
            if (info.code == 200) {
              oldPsw = psw;
              changePswFirst();
            } else {
              UtilToast.show("原支付密码错误");
              payPwdEditText.clearPassword();
            }
          }

          @Override
          public void onFail(String toast, int what) throws Exception {
            UtilToast.show("请检查您的网络连接");
          }
        });

        payPswVertifaAsyGet.pay_pass = psw;
        payPswVertifaAsyGet.execute();
        break;
      case 1:
        // The first new entry is kept so step 2 can compare the confirmation against it.
        newPsw = psw;
        affirmPayPsw();
        break;
      case 2:
        // With a match, the server is asked to replace oldPsw with psw. With a mismatch, the flow
        // returns to step 1, where the next entry replaces newPsw.
        if (newPsw.equals(psw)) {
          UpdatePayPswAsyPost updatePayPswAsyPost = new UpdatePayPswAsyPost(new AsyCallBack<BaseModle>() {
            @Override
            public void onSuccess(String toast, int what, Object s, BaseModle info) throws Exception {
              UtilToast.show(info.msg);
              if (info.code == 200) {
                finish();
              }
            }
          });
          updatePayPswAsyPost.pay_pass = oldPsw;
          updatePayPswAsyPost.new_pass = psw;
          updatePayPswAsyPost.execute();
        } else {
          UtilToast.show("两次密码输入不同,请重新输入");
          changePswFirst();
        }

        break;
    }
  }


  /**
   * Clears the grid and moves to step 1, updating both titles. Both the verify path and the
   * mismatch path use it.
   */
  private void changePswFirst() {
    payPwdEditText.clearPassword();
    pswType = 1;
    setTitleName("设置支付密码");
    titlename.setText("设置6位数字支付密码");
    payPwdEditText.setOnPasswordChangedListener(this);
  }

  /**
   * Clears the grid before switching to step 2, so the confirmation starts from empty input.
   */
  private void affirmPayPsw() {
    payPwdEditText.clearPassword();
    pswType = 2;
    setTitleName("确认支付密码");
    titlename.setText("再次输入确定");
    payPwdEditText.setOnPasswordChangedListener(this);
  }

}
