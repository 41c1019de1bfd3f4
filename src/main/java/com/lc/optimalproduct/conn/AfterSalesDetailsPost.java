/*
 * Request that fetches after-sales details for one ogid through Conn.AFTER_SALES_DETAILS and maps
 * the reply to an AfterDetailsResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.AfterDetailsResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 售后的详情
 */

@HttpInlet(Conn.AFTER_SALES_DETAILS)
public class AfterSalesDetailsPost extends BaseAsyPost<AfterDetailsResult> {
    /**
     * Filled once from preferences when the object is built.
     */
    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * An int field, so it stays 0 unless the caller sets it.
     */
    public int ogid;

    public AfterSalesDetailsPost(AsyCallBack<AfterDetailsResult> back) {
        super(back);
    }

    @Override
    protected AfterDetailsResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; its exceptions propagate, while a
        // mapping failure below is printed and returns null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), AfterDetailsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
