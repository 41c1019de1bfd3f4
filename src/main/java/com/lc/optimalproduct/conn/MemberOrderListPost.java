/*
 * Request for team members' orders, carrying the stored uid, a page and a type, and mapping the
 * reply onto MemberOrderResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MemberOrderResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MEMBER_ORDER_LIST)
public class MemberOrderListPost extends BaseAsyPost<MemberOrderResult> {

    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * page and type both default to 1; they are plain mutable fields, so a reused instance keeps
     * the last values set.
     */
    public int page=1;
    public int type=1;
    public MemberOrderListPost(AsyCallBack<MemberOrderResult> callBack) {
        super(callBack);
    }

    @Override
    protected MemberOrderResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), MemberOrderResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
