/*
 * Sets the payment password through Conn.INLET_MEMBER_CREATE_PAYPSW, carrying pay_pass, the
 * optional code and uid. The reply is converted with Gson in parserData rather than parser.
 */
package com.lc.optimalproduct.conn;

import com.google.gson.Gson;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.base.BaseModle;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.INLET_MEMBER_CREATE_PAYPSW)
public class PayPswCreateAsyPost extends BaseAsyPost<BaseModle> {
    public String pay_pass = "";
    /** The SMS code of a reset; null (not sent) when the password is first set. */
    public String code;
    public String uid = BaseApplication.basePreferences.readUid();

    public PayPswCreateAsyPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    @Override
    protected BaseModle parserData(JSONObject object) {
       return new Gson().fromJson(object.toString(), BaseModle.class);
    }
}
