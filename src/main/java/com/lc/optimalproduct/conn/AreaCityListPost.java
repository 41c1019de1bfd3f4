/*
 * Request for the cities of one province through Conn.CITY_LIST, parsed into an AreaResult. Unlike
 * the cart requests, it carries no uid.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.AreaResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 省下的市
 */
@HttpInlet(Conn.CITY_LIST)
public class AreaCityListPost extends BaseAsyPost<AreaResult> {

    /**
     * Stays 0 until the caller sets the chosen province's id.
     */
    public int province;//省的id

    public AreaCityListPost(AsyCallBack<AreaResult> back) {
        super(back);
    }

    @Override
    protected AreaResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; a mapping failure below is printed
        // and yields null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), AreaResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
