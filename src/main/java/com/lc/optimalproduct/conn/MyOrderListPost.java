/*
 * Order-list request with paging, an order type, a search keyword and a version_status marker,
 * with the reply mapped onto MyOrderResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MyOrderResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MY_ORDER_LIST)
public class MyOrderListPost extends BaseAsyPost<MyOrderResult> {
    public String uid = BaseApplication.basePreferences.readUid();
    public int page = 1;
    public int limit = 10;
    /**
     * type has no initializer and is 0 unless set; keywords starts empty rather than null, and
     * version_status holds new unless a caller overwrites it.
     */
    public int type;
    public String keywords = "";
    public String version_status = "new";

    public MyOrderListPost(AsyCallBack<MyOrderResult> callBack) {
        super(callBack);
    }

    @Override
    protected MyOrderResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), MyOrderResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
