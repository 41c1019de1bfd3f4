/*
 * Changes the payment password through Conn.INLET_MEMBER_UPDATE_PAYPSW, holding pay_pass and
 * new_pass with the stored uid, and maps the reply with Gson.
 */
package com.lc.optimalproduct.conn;

import com.google.gson.Gson;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.base.BaseModle;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.INLET_MEMBER_UPDATE_PAYPSW)
public class UpdatePayPswAsyPost extends BaseAsyPost<BaseModle> {
    /**
     * new_pass starts as an empty string, while pay_pass has no default and stays null until set.
     */
    public String new_pass = "";
    public String pay_pass;
    public String uid = BaseApplication.basePreferences.readUid();

    public UpdatePayPswAsyPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    @Override
    protected BaseModle parser(JSONObject jobj) {
        return new Gson().fromJson(jobj.toString(), BaseModle.class);
    }
}
