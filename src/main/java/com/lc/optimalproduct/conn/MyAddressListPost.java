/*
 * Request for the user's address list, carrying the stored uid and a page number, with the reply
 * mapped onto MyAddressResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MyAddressResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MY_ADDRESS_LIST)
public class MyAddressListPost extends BaseAsyPost<MyAddressResult> {
    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * Only a page is given and no limit, unlike MessageListPost and MyOrderListPost.
     */
    public int page = 1;

    public MyAddressListPost(AsyCallBack<MyAddressResult> callBack) {
        super(callBack);
    }

    @Override
    protected MyAddressResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), MyAddressResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
