/*
 * Request that submits the courier name and tracking number for one after-sales record through
 * Conn.REFUND_DELIVERY and maps the reply to a BaseModle.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 售后提交物流
 */

@HttpInlet(Conn.REFUND_DELIVERY)
public class AfterRefundLogisticsPost extends BaseAsyPost<BaseModle> {
    /**
     * Filled once from preferences when the object is built.
     */
    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * An int field, so it is 0 until the caller sets the record id.
     */
    public int reid;//售后id
    public String delivery_name;//快递名称
    public String delivery_num;//快递编号

    public AfterRefundLogisticsPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    @Override
    protected BaseModle parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; its exceptions propagate, while a
        // mapping failure below is printed and returns null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
