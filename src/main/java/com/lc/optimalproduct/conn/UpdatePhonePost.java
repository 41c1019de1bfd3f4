/*
 * Changes the account phone number through Conn.UPDATE_PHONE using mobile and code plus the stored
 * uid, and maps the reply onto a BaseModle.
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
 *更新手机号码
 */
@HttpInlet(Conn.UPDATE_PHONE)
public class UpdatePhonePost extends BaseAsyPost<BaseModle> {

    /**
     * Filled from preferences when the object is constructed; mobile and code below start as null,
     * unlike the empty-string defaults in RegistPost.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    //手机号
    public String mobile;
    //验证码
    public String code;

    public UpdatePhonePost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModle parser(JSONObject jsonObject) throws Exception {
        // The result of super.parser is ignored; the BaseModle comes from JsonUtil, or is null if
        // that throws.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
