/*
 * Request that confirms an order built from cart entries and an address through
 * Conn.CAR_CONFIRM_ORDER and maps the reply to a ConfrimOrderResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.ConfrimOrderResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 购物车确认订单
 */
@HttpInlet(Conn.CAR_CONFIRM_ORDER)
public class CarConfirmOrderPost extends BaseAsyPost<ConfrimOrderResult> {
    public String uid = BaseApplication.basePreferences.readUid();

    public String cart_id;//购物车id
    public int address_id;//地址id

    public CarConfirmOrderPost(AsyCallBack<ConfrimOrderResult> back) {
        super(back);
        // The constructor body runs after super(back), so cart_id starts empty rather than null;
        // address_id stays 0 until set.
        cart_id = "";
    }

    @Override
    protected ConfrimOrderResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; its exceptions propagate, while a
        // mapping failure below is printed and returns null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), ConfrimOrderResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
