/*
 * Request for a fresh order number, given the current order_no and the stored uid. The reply is
 * mapped onto BaseDataResult, which is not imported and so resolves from this package.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.NEW_GET_ORDER_NO)
public class NewGetTradeNoPost extends BaseAsyPost<BaseDataResult> {
    public String uid = BaseApplication.basePreferences.readUid();
    public String order_no;

    public NewGetTradeNoPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    /**
     * Mapping failures are printed and answered with null.
     */
    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
