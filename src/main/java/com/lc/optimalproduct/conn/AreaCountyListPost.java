/*
 * Request for the counties of one city through Conn.COUNTY_LIST, parsed into an AreaResult. Like
 * the city request, it carries no uid.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.AreaResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 市下的县区
 */

@HttpInlet(Conn.COUNTY_LIST)
public class AreaCountyListPost extends BaseAsyPost<AreaResult> {

    /**
     * Stays 0 until the caller sets the chosen city's id.
     */
    public int city;//市的id

    public AreaCountyListPost(AsyCallBack<AreaResult> back) {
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
