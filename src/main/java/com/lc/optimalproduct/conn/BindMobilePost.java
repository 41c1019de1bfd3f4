/*
 * Request that binds a mobile number, using a verification code, through Conn.USER_BIND_MOBILE and
 * maps the reply to a MemberLoginResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MemberLoginResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 绑定手机号码
 */
@HttpInlet(Conn.USER_BIND_MOBILE)
public class BindMobilePost extends BaseAsyPost<MemberLoginResult> {
    /**
     * Unlike most requests here, this field is not read from stored preferences; it stays empty
     * unless the caller assigns it.
     */
    public String uid = "";

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 绑定的验证码
     */
    public String code;


    public BindMobilePost(AsyCallBack<MemberLoginResult> back) {
        super(back);
    }

    @Override
    protected MemberLoginResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; its exceptions propagate, while a
        // mapping failure below is printed and returns null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), MemberLoginResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
