/*
 * Exchanges a WeChat authorization code for an access token through BaseWXAsyPost at
 * Conn.WX_TOKEN, and maps the JSON reply straight to WxTokenResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseWXAsyPost;
import com.lc.optimalproduct.entity.WxTokenResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//获取微信令牌

@HttpInlet(Conn.WX_TOKEN)
public class WXAccessTokenPost extends BaseWXAsyPost<WxTokenResult> {

    public String appId = "YOUR_WECHAT_APP_ID";
    public String secret = "YOUR_WECHAT_APP_SECRET";
    /**
     * Has no default: set it to the code from the WeChat authorization before running the request,
     * since the other three fields already hold values.
     */
    public String code;
    public String grant_type = "authorization_code";

    public WXAccessTokenPost(AsyCallBack<WxTokenResult> callBack) {
        super(callBack);
    }

    @Override
    protected WxTokenResult parser(JSONObject jsonObject) throws Exception {

        // No super.parser call precedes this, unlike the BaseAsyPost requests, so the reply is
        // mapped as it arrives.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), WxTokenResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
