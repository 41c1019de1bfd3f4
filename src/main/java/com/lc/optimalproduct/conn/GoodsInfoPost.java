/*
 * Request for one product's details, identified by gid together with the stored uid, with the
 * reply mapped onto GoodsInfoResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.GoodsInfoResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.GOODS_INFO)
public class GoodsInfoPost extends BaseAsyPost<GoodsInfoResult> {
    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * Left at 0 when the caller does not set it; GOOD_SHARE and GOODS_DETAILS_WEBURL in Conn take
     * a gid as a query value in the same way.
     */
    public int gid;

    public GoodsInfoPost(AsyCallBack<GoodsInfoResult> callBack) {
        super(callBack);
    }

    @Override
    protected GoodsInfoResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), GoodsInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
