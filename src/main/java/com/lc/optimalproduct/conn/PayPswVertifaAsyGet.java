/*
 * Checks a payment password through Conn.INLET_MEMBER_PAYPSW_VERIFY using pay_pass and uid, and
 * maps the reply straight onto a BaseModle with Gson.
 */
package com.lc.optimalproduct.conn;

import com.google.gson.Gson;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.base.BaseModle;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.INLET_MEMBER_PAYPSW_VERIFY)
public class PayPswVertifaAsyGet extends BaseAsyPost<BaseModle> {
    public String pay_pass = "";
    public String uid = BaseApplication.basePreferences.readUid();

    public PayPswVertifaAsyGet(AsyCallBack<BaseModle> back) {
        super(back);
    }

    /**
     * Unlike the JsonUtil-based parsers, this override skips super.parser and has no catch, so a
     * Gson parse error propagates.
     */
    @Override
    protected BaseModle parser(JSONObject jobj) {
        return new Gson().fromJson(jobj.toString(), BaseModle.class);
    }
}
