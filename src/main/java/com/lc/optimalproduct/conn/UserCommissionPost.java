/*
 * Fetches commission statistics for the stored user from Conn.USER_COMMISSION. The base parser
 * handles the reply first, then the full JSON is mapped to CommissionResult and handed to the
 * callback.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.CommissionResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*获取用户佣金统计/user/commission*/

@HttpInlet(Conn.USER_COMMISSION)
public class UserCommissionPost extends BaseAsyPost<CommissionResult> {

    /**
     * Taken from preferences at construction, so build a new instance after the user changes.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public UserCommissionPost(AsyCallBack<CommissionResult> callBack) {
        super(callBack);
    }

    @Override
    protected CommissionResult parser(JSONObject jsonObject) throws Exception {
        // Runs before mapping, so anything the base parser throws ends the parse before the bean
        // is built.
        super.parser(jsonObject);

        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), CommissionResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // A response that does not map is reported as a failure, not as a null result.
            throw e;
        }
    }
}
