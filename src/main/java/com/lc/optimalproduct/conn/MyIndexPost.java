/*
 * Request for the personal-area front page; only the stored uid is carried, and the reply becomes
 * a MyResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MyResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MINE_INDEX)
public class MyIndexPost extends BaseAsyPost<MyResult> {
    /**
     * Captured at construction, so a fresh instance is needed to send a uid stored after that
     * point.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public MyIndexPost(AsyCallBack<MyResult> callBack) {
        super(callBack);
    }

    @Override
    protected MyResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), MyResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
