/*
 * Phone-number login request: the caller sets mobile and code, and parser maps the reply onto a
 * MemberLoginResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MemberLoginResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MEMBER_LOGIN)
public class LoginPost extends BaseAsyPost<MemberLoginResult> {
    /**
     * Unlike most requests here, it reads nothing from basePreferences; both fields stay null
     * until set.
     */
    public String mobile;
    public String code;

    public LoginPost(AsyCallBack<MemberLoginResult> callBack) {
        super(callBack);
    }

    @Override
    protected MemberLoginResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), MemberLoginResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
