/*
 * Request for the current user's cart count through Conn.CART_NUMBER, parsed into a
 * CarNumberResult. The stored uid is its only field.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.CarNumberResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取购物车数量
 */

@HttpInlet(Conn.CART_NUMBER)
public class CarNumberPost extends BaseAsyPost<CarNumberResult> {
    /**
     * Read once from preferences when the object is built, not when the request is sent.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public CarNumberPost(AsyCallBack<CarNumberResult> back) {
        super(back);
    }

    @Override
    protected CarNumberResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; a mapping failure below is printed
        // and yields null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), CarNumberResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
