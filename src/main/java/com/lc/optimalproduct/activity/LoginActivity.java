/*
 * Login screen that offers WeChat login or phone login. A caller goes through
 * CheckLoginStartActivity. That either passes the stored uid straight to its LoginCallBack, or
 * keeps the callback in the static mLoginCallBack and opens this screen. The WeChat button sends
 * an SDK auth request, and the code that comes back through CallBack starts a chain: initWxToken
 * swaps it for an access token and openid, initData fetches the nickname and avatar, and
 * getWechatLogin posts them to the app server. A successful server reply calls login, which saves
 * uid and mobile, notifies the callback and EventBus subscribers, then closes the screen. The
 * phone button hands the same callback to LoginPhoneActivity.
 */
package com.lc.optimalproduct.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.WXAccessTokenPost;
import com.lc.optimalproduct.conn.WXUserInfoPost;
import com.lc.optimalproduct.conn.WechatLoginPost;
import com.lc.optimalproduct.entity.WechatLoginResult;
import com.lc.optimalproduct.entity.WxTokenResult;
import com.lc.optimalproduct.entity.WxUserInfoResult;
import com.lc.optimalproduct.eventbus.LonigSuccessEvent;
import com.lc.optimalproduct.eventbus.TabCarNumEvent;
import com.lc.optimalproduct.eventbus.UserDataInfo;
import com.lc.optimalproduct.push.AliCloudManager;
import com.lc.optimalproduct.utils.MyOkHttp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenrilio.helper.app.AppCallBack;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements Handler.Callback {

    @BindView(R.id.login_back_img)
    ImageView loginBackImg;
    @BindView(R.id.login_wx_btn)
    FrameLayout loginWxBtn;
    @BindView(R.id.login_phone_btn)
    FrameLayout loginPhoneBtn;

    /**
     * Static handle on the live instance. It is set in onAsyLayoutInit and cleared in onDestroy
     * only while it still points at the instance being destroyed, so an older instance going away
     * cannot wipe a newer one.
     */
    public static LoginActivity loginActivity;

    private String access_token;


    /**
     * Static so the callback survives the Intent hop from CheckLoginStartActivity to this screen,
     * and can be passed on to the phone screen.
     */
    public static LoginCallBack mLoginCallBack;//回调登陆

    /**
     * Receives the uid once a user is known: at once from CheckLoginStartActivity when a uid is
     * already stored, or after either login path completes.
     */
    public interface LoginCallBack {
        void login(String uid);
    }

    private boolean isPhoneLogin; //是否可以用手机号登陆

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed from preferences each time the screen resumes; onAsyLayoutInit reads it to
        // show or hide the phone button.
        isPhoneLogin = BaseApplication.basePreferences.readIsPhoneLogin();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_login_wx_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Gives the base activity the CallBack whose getWxOpenid starts the WeChat token exchange.
        setAppCallBack(new CallBack());
        ButterKnife.bind(this);
        loginActivity = this;
        if (isPhoneLogin) {
            loginPhoneBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the other
            // buttons do not move.
            loginPhoneBtn.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Completes a login for a uid and mobile. The keyboard is hidden, then both values are saved
     * before any listener is told, so listeners that read preferences see the new user. After that
     * it posts LonigSuccessEvent, calls the static callback, posts a UserDataInfo with the uid and
     * a TabCarNumEvent, and finishes.
     */
    public void login(String uid, String mobile) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(LoginActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
        BaseApplication.basePreferences.saveUid(uid);
        BaseApplication.basePreferences.saveUsername(mobile);

        EventBus.getDefault().post(new LonigSuccessEvent());
        // mLoginCallBack is null when this screen was opened without CheckLoginStartActivity; that
        // exception, like any other, is swallowed so the events below still go out.
        try {
            mLoginCallBack.login(uid);
        } catch (Exception e) {}
        //获取id
        UserDataInfo userDataInfo = new UserDataInfo();
        userDataInfo.uid = uid;
        EventBus.getDefault().post(userDataInfo);

        EventBus.getDefault().post(new TabCarNumEvent());
        finish();

    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            // Linear scan that returns at the first match; a null package list counts as not
            // installed.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    //处理微信消息
    @Override
    public boolean handleMessage(Message msg) {
        // what 1 shows a failure toast, 2 a success toast and 3 a cancel toast; any other value
        // shows nothing. Every message, known or not, still reaches the dismiss call and returns
        // true, so it counts as handled.
        switch (msg.what) {
            case 1:
                ToastUtils.showShort("授权失败");
                break;
            case 2:
                ToastUtils.showShort("授权成功");
                break;
            case 3:
                ToastUtils.showShort("取消授权");
                break;
        }
        Http.getInstance().dismiss();
        return true;
    }

    @OnClick({R.id.login_back_img, R.id.login_wx_btn, R.id.login_phone_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back_img:
                finish();
                break;
            case R.id.login_wx_btn:
                // Stops with a toast when no WeChat client is present, since the auth request
                // below needs the client to answer it.
                if (!BaseApplication.iwxapi.isWXAppInstalled()) {
                    UtilToast.show("您的设备未安装微信客户端，请先安装微信");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope is what lets the later /sns/userinfo request return
                // the nickname and avatar.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                BaseApplication.iwxapi.sendReq(req);
                break;
            case R.id.login_phone_btn:
                // Passes the current static callback on, so a phone login reports to the same
                // caller as a WeChat login would.
                LoginPhoneActivity.launchActivity(context, mLoginCallBack);
                break;
        }
    }

    /**
     * An empty stored uid means nobody is logged in: the callback is stored, the login screen is
     * started and false is returned. Otherwise the callback runs at once with the stored uid and
     * true is returned.
     */
    public static boolean CheckLoginStartActivity(Context context, LoginCallBack loginCallBack, int num) {
        if (BaseApplication.basePreferences.readUid().equals("")) {
            mLoginCallBack = loginCallBack;
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        } else {
            loginCallBack.login(BaseApplication.basePreferences.readUid());
            return true;
        }

    }

    /**
     * Entry point for the WeChat authorization code; it hands the code straight to initWxToken.
     */
    public class CallBack implements AppCallBack {
        public void getWxOpenid(String code) {
            Log.e("获取微信", code + "---------");
            initWxToken(code);
        }


    }

    /**
     * First step of the WeChat chain. It posts the code with grant_type authorization_code to the
     * OAuth token endpoint. A reply without an access token ends the chain with a failure toast;
     * otherwise the token is kept in access_token, and token, openid and unionid go on to
     * initData.
     */
    private void initWxToken(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_WECHAT_APP_ID");
        map.put("secret", "YOUR_WECHAT_APP_SECRET");
        map.put("grant_type", "authorization_code");
        map.put("code", code);
        MyOkHttp.postAsync("https://api.weixin.qq.com/sns/oauth2/access_token", map, new MyOkHttp.DataCallBack() {
            @Override
            public void requestFailure(Request request, IOException e) {
                ToastUtils.showShort("请检查您的网络连接");
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                WxTokenResult wxToken = new Gson().fromJson(result, WxTokenResult.class);
                // An error reply still parses, just without a token, so a null token is the
                // failure test rather than the HTTP result.
                if (wxToken.getAccess_token() == null) {
                    ToastUtils.showShort("授权失败");
                    return;
                }

                String open_id = wxToken.getOpenid();
                access_token = wxToken.getAccess_token();

                String unionId = wxToken.unionid;
                Log.e("open_id==", open_id);
                initData(access_token, open_id, unionId);
            }
        });
    }


    private WXAccessTokenPost wxtokenPost = new WXAccessTokenPost(new AsyCallBack<WxTokenResult>() {
        @Override
        public void onSuccess(String toast, int what, WxTokenResult info) throws Exception {

            Log.e("unionid==", info.unionid);
            String open_id = info.openid;
            String unionId = info.unionid;
        }

    });

    private WXUserInfoPost wxUserInfoPost = new WXUserInfoPost(new AsyCallBack<WxUserInfoResult>() {
        @Override
        public void onSuccess(String toast, int what, WxUserInfoResult info) throws Exception {
            String nickname = info.nickname;
            String headImg = info.headimgurl;
        }

    });


    /**
     * Second step: the token and openid fetch the user's avatar URL and nickname, which go with
     * openid and unionId to getWechatLogin. A network failure ends the chain with a toast.
     */
    private void initData(String access_token, String open_id, String unionId) {
        HashMap<String, String> getParam = new HashMap<>();
        getParam.put("access_token", access_token);
        getParam.put("openid", open_id);
        MyOkHttp.postAsync("https://api.weixin.qq.com/sns/userinfo", getParam, new MyOkHttp.DataCallBack() {
            @Override
            public void requestFailure(Request request, IOException e) {
                ToastUtils.showShort("请检查您的网络连接");
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                WxUserInfoResult userInfoResult = new Gson().fromJson(result, WxUserInfoResult.class);
                String headimgurl = userInfoResult.getHeadimgurl();
                String nickname = userInfoResult.getNickname();
                Log.d("open_id8", headimgurl);
                Log.d("open_id9", nickname);
                getWechatLogin(headimgurl, nickname, open_id, unionId);
            }
        });

    }

    /**
     * One request object, built with the activity and reused; getWechatLogin fills its fields
     * before each execute. Reply codes 0 and 11000 are both taken as success: the uid is bound for
     * push, then login saves it. Any other code does nothing here, and onFail shows a toast.
     */
    private WechatLoginPost wechatLoginPost = new WechatLoginPost(new AsyCallBack<WechatLoginResult>() {
        @Override
        public void onSuccess(String toast, int what, WechatLoginResult info) throws Exception {
            if (info.code == 11000 || info.code == 0) {
                AliCloudManager.bindAccount(info.data.uid);
                Log.e("微信登录uid==", info.data.uid + "===");
                Log.e("手机号mobile==", info.data.mobile + "===");
                login(info.data.uid, info.data.mobile);
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            Log.e("手机号==", toast + "===");
            ToastUtils.showShort("WechatLoginPost - WechatLoginPost");
        }
    });

    /**
     * Final step. All four identity fields are written onto the shared request before execute, so
     * it carries this login's values and not those of an earlier attempt.
     */
    private void getWechatLogin(String headImg, String nickname, String open_id, String unionId) {
        wechatLoginPost.open_id = open_id;
        Log.d("open_id1", open_id);
        wechatLoginPost.unionId = unionId;
        Log.d("open_id2", unionId);
        wechatLoginPost.nickname = nickname;
        Log.d("open_id3", nickname);
        wechatLoginPost.avatarUrl = headImg;
        Log.d("open_id3", headImg);
        wechatLoginPost.execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginActivity == this) loginActivity = null;
    }
}
