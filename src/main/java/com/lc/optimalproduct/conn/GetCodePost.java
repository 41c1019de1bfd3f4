/*
 * Request for an SMS verification code; it holds only a mobile number and maps the reply onto
 * CodeResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.CodeResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.USER_GET_CODE)
public class GetCodePost extends BaseAsyPost<CodeResult> {

    /**
     * Starts as an empty string rather than null. No uid is read here, so this request can be
     * built before any user is stored.
     */
    public String mobile = "";

    public GetCodePost(AsyCallBack<CodeResult> callBack) {
        super(callBack);
    }

    @Override
    protected CodeResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), CodeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
