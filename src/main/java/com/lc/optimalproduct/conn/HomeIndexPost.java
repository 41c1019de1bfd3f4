/*
 * Request for the home page data, carrying the stored uid and a cid, with the reply mapped onto
 * HomeResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.HomeResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.HOME_INDEX)
public class HomeIndexPost extends BaseAsyPost<HomeResult> {
    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * The explicit 0 matches the int default, so dropping the initializer would not change the
     * starting value.
     */
    public int cid = 0;

    public HomeIndexPost(AsyCallBack<HomeResult> callBack) {
        super(callBack);
    }

    @Override
    protected HomeResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HomeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
