/*
 * Fetches the logistics details of the order given by oid through Conn.ORDER_LOGISTICS, and maps
 * the reply onto a LogisticsResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.LogisticsResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *
 *物流详情接口
 */
@HttpInlet(Conn.ORDER_LOGISTICS)
public class OrderLogisticsPost extends BaseAsyPost<LogisticsResult> {

    public String uid = BaseApplication.basePreferences.readUid();

    public int oid;

    public OrderLogisticsPost(AsyCallBack<LogisticsResult> callBack) {
        super(callBack);
    }

    @Override
    protected LogisticsResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // If the mapping throws, the stack trace is printed and parser returns null instead of
        // passing the exception on.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),LogisticsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
