/*
 * Asks WeChat for a user's profile at Conn.WX_USERINFO, using the token and openid returned by the
 * token request, and maps the reply to WxUserInfoResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseWXAsyPost;
import com.lc.optimalproduct.entity.WxUserInfoResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//获取微信用户信息

@HttpInlet(Conn.WX_USERINFO)
public class WXUserInfoPost extends BaseWXAsyPost<WxUserInfoResult> {

    public String access_token;  //     access_token接口返回的access_token
    public String openid;  //   access_token接口返回的openid

    public WXUserInfoPost(AsyCallBack<WxUserInfoResult> callBack) {
        super(callBack);
    }

    @Override
    protected WxUserInfoResult parser(JSONObject jsonObject) throws Exception {

        try {
            // On a mapping failure the trace is printed and null goes to the callback;
            // super.parser isn't called first.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), WxUserInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
