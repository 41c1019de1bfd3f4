/*
 * Request that adds a goods item to the cart through the Conn.ADD_CAR endpoint and maps the whole
 * JSON reply to a BaseModle.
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
 * 加入购物车
 */

@HttpInlet(Conn.ADD_CAR)
public class AddCarPost extends BaseAsyPost<BaseModle> {
    /**
     * Read from stored preferences once, when the object is built, so a later change of user does
     * not reach an existing instance.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public int gid;
    public int num;//数量
    public int goods_attr_id;//属性id

    public AddCarPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    @Override
    protected BaseModle parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; an exception it throws propagates,
        // while a mapping failure below is only printed and yields null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
