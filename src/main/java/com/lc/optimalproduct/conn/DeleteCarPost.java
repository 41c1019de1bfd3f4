/*
 * Request bound to the cart-deletion endpoint, pairing the stored uid with a caller-set cart_id
 * and mapping the JSON reply onto a BaseModle.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.DELETE_CART)
public class DeleteCarPost extends BaseAsyPost<BaseModle> {
    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * A String, unlike the int ids of the other requests, and null until set.
     */
    public String cart_id;

    public DeleteCarPost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModle parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
