/*
 * Request that applies for a withdrawal of a given amount and type through
 * Conn.USER_COMMISSON_WITHDRAW and maps the reply to a BaseModle.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 提现申请
 */

@HttpInlet(Conn.USER_COMMISSON_WITHDRAW)
public class CommissionWithdrawPost extends BaseAsyPost<BaseModle> {
    public String uid = BaseApplication.basePreferences.readUid();

    /**
     * Held as a string, so the amount goes out in whatever format the caller supplies.
     */
    public String amount;//提现金额
    public int withdraw_type;//提现类型

    public CommissionWithdrawPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    @Override
    protected BaseModle parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; its exceptions propagate, while a
        // mapping failure below is printed and returns null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
