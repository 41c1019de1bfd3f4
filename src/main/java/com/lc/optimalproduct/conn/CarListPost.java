/*
 * Request for one page of the current user's cart through Conn.CAR_LIST, parsed into a
 * CarListResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.CarListResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 购物车 列表
 */

@HttpInlet(Conn.CAR_LIST)
public class CarListPost extends BaseAsyPost<CarListResult> {
    /**
     * Filled once from preferences when the object is built.
     */
    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * Starts at 1, so a new instance requests the first page unless the caller changes it.
     */
    public int page = 1;//页数

    public CarListPost(AsyCallBack<CarListResult> back) {
        super(back);
    }

    @Override
    protected CarListResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; a mapping failure below is printed
        // and yields null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), CarListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
