/*
 * Request for the province list through Conn.AREA_PROVINCE_LIST. It carries no fields at all and
 * parses the reply into an AreaResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.AreaResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 省
 */
@HttpInlet(Conn.AREA_PROVINCE_LIST)
public class AreaProvinceListPost extends BaseAsyPost<AreaResult> {


    public AreaProvinceListPost(AsyCallBack<AreaResult> back) {
        super(back);
    }

    @Override
    protected AreaResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; its exceptions propagate, while a
        // mapping failure below is printed and yields null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), AreaResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
