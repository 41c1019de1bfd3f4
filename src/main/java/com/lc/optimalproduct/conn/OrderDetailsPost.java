/*
 * Fetches one order's details through Conn.ORDER_DETAILS. The caller sets id, and the whole reply
 * JSON is mapped onto an OrderDetailsResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.OrderDetailsResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *订单详情接口
 */
@HttpInlet(Conn.ORDER_DETAILS)
public class OrderDetailsPost extends BaseAsyPost<OrderDetailsResult> {

    /**
     * Field initializers run at construction, so uid holds the stored value from the moment this
     * object was created. Later changes to the stored uid are not seen by this instance.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public int id;

    public OrderDetailsPost(AsyCallBack<OrderDetailsResult> callBack) {
        super(callBack);
    }

    @Override
    protected OrderDetailsResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),OrderDetailsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
