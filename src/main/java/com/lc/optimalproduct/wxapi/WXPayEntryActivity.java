/*
 * Receives WeChat payment callbacks in an activity that never sets a content view. The intent from
 * onCreate, or a later one from onNewIntent, goes through the shared BaseApplication.iwxapi, which
 * calls back onResp. Only mini-program launch replies are handled: they are logged in full, passed
 * to the UnifyPayPlugin WeChat listener, and then the activity finishes. The helper paySuccess
 * opens MyOrderActivity and posts cart events when IS_CAR is true.
 */
package com.lc.optimalproduct.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.MainActivity;
import com.lc.optimalproduct.activity.MyOrderActivity;
import com.lc.optimalproduct.activity.ShouYinActivity;
import com.lc.optimalproduct.eventbus.CarDataEvent;
import com.lc.optimalproduct.eventbus.TabCarNumEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrilio.helper.activity.ActivityStack;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "WXPayEntryActivity";
    /**
     * Separate from WXEntryActivity.IS_CAR; the two static flags are independent.
     */
    public static boolean IS_CAR = false; //是否购物车结算支付
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent that creates this activity is dispatched here, later ones through
        // onNewIntent.
        api = WXAPIFactory.createWXAPI(this, UnifyPayPlugin.getInstance(this).getAppId());
        BaseApplication.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first makes getIntent return the new intent, so this
        // callback is dispatched instead of the intent the activity was created with.
        setIntent(intent);
        BaseApplication.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "type==" + resp.getType());
        Log.e(TAG, "errCode==" + resp.errCode);
        // Only mini-program launch replies are forwarded to the pay plugin, and this page, which
        // has no view, then closes. Every other type is just logged and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchResp.extMsg;
            Log.e(TAG, "onResp   ---   " + extraData);
            String payResult = "onResp   ---   errStr："
                    + resp.errStr
                    + " --- errCode： "
                    + resp.errCode
                    + " --- transaction： "
                    + resp.transaction
                    + " --- openId："
                    + resp.openId
                    + " --- extMsg："
                    + launchResp.extMsg;
            Log.e(TAG, payResult);
            // The plugin gets the whole response. This class does not read the result in extMsg
            // itself; it only logs it.
            UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, resp);
            finish();
        }
    }

    private int checkActivity() {
        // Compares the class names as strings. It returns 1 when ActivityStack's top activity is a
        // ShouYinActivity and 0 for any other class.
        if (ActivityStack.getTopActivity().getClass().toString().equals(ShouYinActivity.class.toString())) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Type "2" on success and "1" otherwise. This activity finishes before the EventBus posts and
     * before retainActivity(MainActivity.class).
     */
    private void paySuccess(boolean pay) {
        if (pay) {
            startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", "2"));
        } else {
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
