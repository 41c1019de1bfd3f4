/*
 * Request that asks for the payment status of one order number through Conn.CHECK_PAY_SATUS and
 * maps the reply to a BaseModle.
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
 * 查询订单支付状态
 */

@HttpInlet(Conn.CHECK_PAY_SATUS)
public class CheckPayStatusPost extends BaseAsyPost<BaseModle> {
    /**
     * Filled once from preferences when the object is built.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public String order_no;//订单号

    public CheckPayStatusPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    @Override
    protected BaseModle parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; its exceptions propagate, while a
        // mapping failure below is printed and yields null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
