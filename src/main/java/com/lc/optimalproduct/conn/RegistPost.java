/*
 * Registration call to Conn.MEMBER_REGIST with mobile and code, mapping the reply onto a
 * MemberRegistResult. Unlike most classes here, it has no uid field and reads nothing from
 * preferences.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MemberRegistResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MEMBER_REGIST)
public class RegistPost extends BaseAsyPost<MemberRegistResult> {

    /**
     * Both fields default to the empty string rather than null until the caller fills them in.
     */
    public String mobile = "";
    public String code = "";

    public RegistPost(AsyCallBack<MemberRegistResult> callBack) {
        super(callBack);
    }

    @Override
    protected MemberRegistResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), MemberRegistResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
