/*
 * Team-member list request: the stored uid plus page and status, with the reply mapped onto
 * MemberResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MemberResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MEMBER_LIST)
public class MemberListPost extends BaseAsyPost<MemberResult> {

    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * Both start at 1; an instance that is reused keeps whatever values were last set.
     */
    public int page=1;
    public int status=1;
    public MemberListPost(AsyCallBack<MemberResult> callBack) {
        super(callBack);
    }

    @Override
    protected MemberResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), MemberResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
