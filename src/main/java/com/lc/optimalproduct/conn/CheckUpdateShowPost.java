/*
 * GET request, built on BaseAsyGet rather than BaseAsyPost, to Conn.IS_UPDATE_SHOW. It maps the
 * reply to an UpdateShowResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyGet;
import com.lc.optimalproduct.entity.UpdateShowResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.IS_UPDATE_SHOW)
public class CheckUpdateShowPost extends BaseAsyGet<UpdateShowResult> {

    /**
     * Starts as an empty string unless the caller assigns it.
     */
    public String password = "";

    public CheckUpdateShowPost(AsyCallBack<UpdateShowResult> callback) {
        super(callback);
    }

    @Override
    protected UpdateShowResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; a mapping failure below is printed
        // and yields null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), UpdateShowResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
