/*
 * Loads the share home data from Conn.SHARE_INDEX for the stored uid, its only declared field, and
 * maps the reply onto a ShareResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.ShareResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *分享首页
 */
@HttpInlet(Conn.SHARE_INDEX)
public class ShareIndexPost extends BaseAsyPost<ShareResult> {

    /**
     * Captured when the object is constructed, so build a fresh instance after the stored uid
     * changes.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public ShareIndexPost(AsyCallBack<ShareResult> callBack) {
        super(callBack);
    }

    @Override
    protected ShareResult parser(JSONObject jsonObject) throws Exception {
        // Conversion errors are printed and give null.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),ShareResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
