/*
 * Fetches one page of the stored user's withdrawal records from Conn.WITHDRWAL_LIST. The base
 * parser runs first, then the reply is mapped to WithdrawalListResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.WithdrawalListResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//提现列表

@HttpInlet(Conn.WITHDRWAL_LIST)
public class WithdrawalListPost extends BaseAsyPost<WithdrawalListResult> {

    /**
     * Read once from preferences when the instance is created.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    /**
     * Each new instance starts at page 1; change it before running the request to ask for a later
     * page.
     */
    public int page = 1;


    public WithdrawalListPost(AsyCallBack<WithdrawalListResult> callBack) {
        super(callBack);
    }

    @Override
    protected WithdrawalListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), WithdrawalListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // A response that does not map is reported as a failure, not as a null result.
            throw e;
        }
    }
}
