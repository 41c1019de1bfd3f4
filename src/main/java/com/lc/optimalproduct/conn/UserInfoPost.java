/*
 * Loads the stored user's profile from Conn.GET_USER_INFO, mapping the reply to UserInfoResult
 * after the base parser has seen it. A reply that fails to map is printed and yields null.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.UserInfoResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.GET_USER_INFO)
public class UserInfoPost extends BaseAsyPost<UserInfoResult> {

    /**
     * Fixed when the object is built, from the uid saved in preferences.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public UserInfoPost(AsyCallBack<UserInfoResult> callBack) {
        super(callBack);
    }

    @Override
    protected UserInfoResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), UserInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
