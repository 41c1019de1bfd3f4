/*
 * Links a mobile number to the account whose uid comes in the launch intent. Tapping the code
 * button sends the number through getCodePost; a reply with code 0 starts the countdown and sets
 * isGetCode. The bind button refuses to proceed until isGetCode is set, then sends the number,
 * code and uid through bindMobilePost. A successful bind registers the uid with the push manager
 * and calls login, which stores uid and number, posts login events, finishes, and keeps
 * MainActivity. The agreement text is turned into a gold clickable link during layout init.
 */
package com.lc.optimalproduct.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.MainActivity;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.BindMobilePost;
import com.lc.optimalproduct.conn.GetCodePost;
import com.lc.optimalproduct.entity.CodeResult;
import com.lc.optimalproduct.entity.MemberLoginResult;
import com.lc.optimalproduct.eventbus.TabCarNumEvent;
import com.lc.optimalproduct.eventbus.UserDataInfo;
import com.lc.optimalproduct.push.AliCloudManager;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.view.AppGetVerification;
import com.fenrilio.helper.view.AppUsername;
import com.fenrilio.helper.view.AppVerification;

import org.greenrobot.eventbus.EventBus;

//绑定手机号码
public class ThreeBindMobileActivity extends BaseActivity {

    @BindView(R.id.three_xy_tv)
    TextView threeXyTv;
    @BindView(R.id.three_bind_phone_et)
    AppUsername phoneEt;
    @BindView(R.id.three_bind_code_et)
    AppVerification codeEt;
    @BindView(R.id.three_bind_getverification)
    AppGetVerification getverification;
    @BindView(R.id.three_bind_btn)
    TextView bindBtn;
    private String uid;
    /**
     * Set only by a successful code request and never reset here, so one success unlocks binding
     * for the rest of this activity's life.
     */
    public boolean isGetCode;

    /**
     * The server message is shown whatever the result. Only code 0 starts the countdown, so after
     * a failed request the button stays usable at once.
     */
    private GetCodePost getCodePost = new GetCodePost(new AsyCallBack<CodeResult>() {
        @Override
        public void onSuccess(String toast, int type, CodeResult result) throws Exception {
            ToastUtils.showShort(result.msg);
            if (result.code == 0) {
                getverification.startCountDown();
                isGetCode = true;
            }

        }
    });

    /**
     * On code 0, login receives bindMobilePost.mobile, the number captured at the last bind tap,
     * not the current text of the field.
     */
    private BindMobilePost bindMobilePost = new BindMobilePost(new AsyCallBack<MemberLoginResult>() {
        @Override
        public void onSuccess(String toast, int type, MemberLoginResult result) throws Exception {
            ToastUtils.showShort(result.msg);
            if (result.code == 0) {
                //绑定阿里云用户
                AliCloudManager.bindAccount(uid);
                Log.e("绑定手机==",bindMobilePost.mobile+"-----");
                Log.e("用户uid==",uid+"-----");

                login(uid, bindMobilePost.mobile);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_three_bind_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle optSavedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.wx_bind_login));
        // The uid comes only from the extra that launchActivity puts in. If the activity is
        // started another way, it is null and is passed on to the requests as is.
        uid= getIntent().getStringExtra("uid");
        // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the text would
        // be coloured but would not respond.
        threeXyTv.setText(getClickableSpan());
        threeXyTv.setClickable(true);
        threeXyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The only entry point shown that supplies the "uid" extra read during layout init.
     */
    public static void launchActivity(Context context, String uid) {
        context.startActivity(new Intent(context, ThreeBindMobileActivity.class).putExtra("uid", uid));
    }

    //登录
    public void login(String uid, String mobile) {
        // The soft keyboard is hidden before the screen finishes. If the service is unavailable,
        // this step is simply skipped.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        BaseApplication.basePreferences.saveUid(uid);
        BaseApplication.basePreferences.saveUsername(mobile);
        UserDataInfo dataInfo = new UserDataInfo();
        dataInfo.uid = uid;
        EventBus.getDefault().post(dataInfo);//发送登录成功广播
        EventBus.getDefault().post(new TabCarNumEvent());
        finish();
        BaseApplication.INSTANCE.retainActivity(MainActivity.class);

    }


    @OnClick({R.id.three_bind_getverification, R.id.three_bind_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.three_bind_getverification:
                try {
                    // If reading the number throws, execute is skipped and nothing is shown.
                    getCodePost.mobile = phoneEt.getTextString();
                    getCodePost.execute();
                } catch (Exception e) {
                }

                break;
            case R.id.three_bind_btn:
                try {
                    // The same number read as for the code request. If it throws, the method
                    // returns before the isGetCode check.
                    bindMobilePost.mobile = phoneEt.getTextString();
                } catch (Exception e) {
                    return;
                }

                // Only isGetCode gates the request below; the code is sent as typed after
                // trimming.
                String code = codeEt.getEditableText().toString().trim();

                if (!isGetCode) {
                    // The code field's hint text doubles as the prompt shown here.
                    Toast.makeText(context, codeEt.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                bindMobilePost.code = code;
                bindMobilePost.uid = uid;
                bindMobilePost.execute();
                break;
        }

    }

    //从《开始的文字变成金色并可点击
    private SpannableStringBuilder getClickableSpan() {
        // For example, with the text 同意《注册协议》, indexOf("《") is 2 and the length is 8, so
        // characters 2 to 7 become gold and clickable. If there is no 《, indexOf returns -1.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(threeXyTv.getText());
        spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gold)), threeXyTv.getText().toString().indexOf("《"), threeXyTv.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Later offsets are read back from threeXyTv, which now holds the coloured text of the
        // same length, so the indices match those used above.
        threeXyTv.setText(spanBuilder);
        TextClick clickableClick = new TextClick();
        spanBuilder.setSpan(clickableClick, threeXyTv.getText().toString().indexOf("《"), threeXyTv.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // NoUnderlineSpan turns underlining off for every character of the text.
        spanBuilder.setSpan(new NoUnderlineSpan(), 0, threeXyTv.getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    /**
     * 点击打开注册协议
     */
    private class TextClick extends ClickableSpan implements View.OnClickListener {
        @Override
        public void onClick(View widget) {
            // Reapplies getClickableSpan to the text that is already showing, then opens the
            // agreement page in WebActivity with the title 注册协议.
            threeXyTv.setText(getClickableSpan());
            WebActivity.launchActivity(context, "注册协议", "http://app.example/interfaces/user/userpaper.html");
        }
    }


    /**
     * A span whose only effect is to switch underlining off on the paint.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

}
