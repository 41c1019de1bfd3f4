/*
 * Fetches one page of commission records from Conn.PERFORMANCE_LIST, filtered by status, and maps
 * the reply onto a PerformanceListResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.PerformanceListResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 预测佣金列表接口
 */
@HttpInlet(Conn.PERFORMANCE_LIST)
public class PerformanceListPost extends BaseAsyPost<PerformanceListResult> {

    public String uid = BaseApplication.basePreferences.readUid();

    /**
     * Defaults to 1, the first page, until a caller assigns another value.
     */
    public int page = 1;

    /**
     * 1：预计收益  2：已结算
     */
    public int status = 1;

    public PerformanceListPost(AsyCallBack<PerformanceListResult> callBack) {
        super(callBack);
    }

    @Override
    protected PerformanceListResult parser(JSONObject jsonObject) throws Exception {
        // A JsonUtil failure is printed and null is returned, while exceptions from super.parser
        // still reach the caller.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),PerformanceListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
