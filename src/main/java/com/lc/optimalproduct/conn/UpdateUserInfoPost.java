/*
 * Request that changes the stored user's nickname and avatar at Conn.UPDATE_USER_INFO. The caller
 * sets the public fields and then runs it, and the reply reaches the AsyCallBack as a BaseModle,
 * or as null if mapping fails.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*修改用户信息/updateAccount*/

@HttpInlet(Conn.UPDATE_USER_INFO)
public class UpdateUserInfoPost  extends BaseAsyPost<BaseModle> {

    /**
     * Read from preferences once, when the object is built, so an instance made before login keeps
     * the uid it saw then.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public String nickname;

    public String avatar;

    public UpdateUserInfoPost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModle parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
