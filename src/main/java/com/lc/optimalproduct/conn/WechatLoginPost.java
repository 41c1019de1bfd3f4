/*
 * Logs in to the app server with a WeChat identity at Conn.WECHATE_LOGIN. The caller fills the
 * identity fields, and the reply, after the base parser, becomes a WechatLoginResult or null.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.WechatLoginResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.WECHATE_LOGIN)
public class WechatLoginPost extends BaseAsyPost<WechatLoginResult> {

    /**
     * All four fields start as empty strings, so any one left unset is still a non-null value.
     */
    public String open_id = "";
    public String unionId = "";
    public String nickname = "";
    public String avatarUrl = "";

    public WechatLoginPost(AsyCallBack<WechatLoginResult> callBack) {
        super(callBack);
    }

    @Override
    protected WechatLoginResult parser(JSONObject jsonObject) throws Exception {

        super.parser(jsonObject);

        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), WechatLoginResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
