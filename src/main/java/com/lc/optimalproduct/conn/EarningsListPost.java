/*
 * Request for the wallet earnings list; it carries only the uid and maps the whole JSON reply onto
 * EarningsListResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.EarningsListResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.EARNINGS_LIST)
public class EarningsListPost extends BaseAsyPost<EarningsListResult> {

    /**
     * Taken from BaseApplication.basePreferences when the instance is built, so basePreferences
     * must already be set up by then.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public EarningsListPost(AsyCallBack<EarningsListResult> callBack) {
        super(callBack);
    }

    @Override
    protected EarningsListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), EarningsListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
