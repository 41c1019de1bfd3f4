/*
 * Receives WeChat SDK callbacks in a full-screen activity. The intent from onCreate or onNewIntent
 * goes to the shared BaseApplication.iwxapi, which calls back onResp. Mini-program payment replies
 * go first to the UnifyPayPlugin listener; then the errCode inside the JSON extMsg decides which
 * MyOrderActivity type paySuccess opens. Login and share replies close the screen, and a
 * successful login also hands the auth code to the LoginActivity callback. When the public static
 * IS_CAR flag is true, paySuccess also posts cart refresh events.
 */
package com.lc.optimalproduct.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.MainActivity;
import com.lc.optimalproduct.activity.LoginActivity;
import com.lc.optimalproduct.activity.MyOrderActivity;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.eventbus.CarDataEvent;
import com.lc.optimalproduct.eventbus.TabCarNumEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登陆分享回调页面
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "debug";
    /**
     * Static, so it is shared by every instance and keeps its value between callbacks; it is read
     * only in paySuccess.
     */
    public static boolean IS_CAR = false; //是否购物车结算支付

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // An exception while dispatching the launch intent is printed and swallowed; finish is not
        // called, so the activity stays open.
        try {
            Intent intent = getIntent();
            BaseApplication.iwxapi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent returns the new intent; otherwise the intent
        // that created the activity would be dispatched again.
        setIntent(intent);
        BaseApplication.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(TAG, "type==" + baseResp.getType());
        Log.e(TAG, "errCode==" + baseResp.errCode);
        if (baseResp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){//小程序支付  返回结果
            WXLaunchMiniProgram.Resp launchResp = (WXLaunchMiniProgram.Resp)baseResp;
            String extraData =launchResp.extMsg;
            Log.e(TAG, "onResp   ---   " + extraData);
            // The plugin listener receives the raw response before the JSON check below, so it is
            // notified even when extMsg does not parse.
            UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this,baseResp);
            try {
                // If extMsg is not JSON object text, the JSONException is only printed: neither
                // paySuccess branch runs and this activity does not finish.
                JSONObject extraDataJson = new JSONObject(extraData);
                // optString returns an empty string when the key is missing, and that case goes to
                // the failure branch.
                String result = extraDataJson.optString("errCode");
                String payResult = "onResp   ---   errStr："
                        + baseResp.errStr
                        + " --- errCode： "
                        + baseResp.errCode
                        + " --- transaction： "
                        + baseResp.transaction
                        + " --- openId："
                        + baseResp.openId
                        + " --- extMsg："
                        + launchResp.extMsg;
                Log.d(TAG, launchResp.errCode+"");
                // Only the exact string "0000" counts as success; "0001" or a missing errCode
                // opens MyOrderActivity with type "1".
                if (result.equals("0000")) {
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    paySuccess(true);
                } else {
                    paySuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {//微信登录分享  回调值
            // Every response other than a mini-program reply closes this screen; only a login
            // reply with ERR_OK reads the auth code.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // ERR_OK also arrives for share replies, so anything that is not a SendAuth
                    // reply only closes the screen.
                    if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {//分享 返回结果
                        finish();
                        break;
                    }
                    // The type check above guarantees that this response is a SendAuth.Resp.
                    String code = ((SendAuth.Resp) baseResp).code;
                    Toast.makeText(context, "微信授权成功", Toast.LENGTH_SHORT).show();
                    // Any exception from looking up or casting the LoginActivity callback is
                    // swallowed, so the code is dropped while the activity still finishes.
                    try {
                        ((LoginActivity.CallBack) getAppCallBack(LoginActivity.class)).getWxOpenid(code);
                    } catch (Exception e) {
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    break;
                default:
                    finish();
            }
        }
    }

    /**
     * Opens MyOrderActivity with type "2" when pay is true and "1" otherwise, then finishes. When
     * IS_CAR is true it posts CarDataEvent and TabCarNumEvent to the default EventBus.
     * retainActivity(MainActivity.class) runs last.
     */
    private void paySuccess(boolean pay) {
        if (pay){
            startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", "2"));
        }else{
            startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", "1"));
        }
        finish();
        if (IS_CAR) {
            EventBus.getDefault().post(new CarDataEvent());
            EventBus.getDefault().post(new TabCarNumEvent());
        }
        BaseApplication.INSTANCE.retainActivity(MainActivity.class);

    }
}
