/*
 * Places an order through Conn.PLACE_ORDER from cart_id, an address, shipping and use_commision,
 * and maps the reply onto a BaseDataResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *购买订单接口
 */
@HttpInlet(Conn.PLACE_ORDER)
public class PlaceOrderPost extends BaseAsyPost<BaseDataResult> {

    /**
     * Preset to "new", so callers need not set it.
     */
    public String version_status = "new";
    public String uid = BaseApplication.basePreferences.readUid();
    public String cart_id;
    public int address_id;
    public int use_commision;
    public int shipping;

    public PlaceOrderPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    /**
     * BaseDataResult is referenced without an import, so it belongs to this same conn package. A
     * conversion failure yields null.
     */
    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
