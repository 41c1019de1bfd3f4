/*
 * Marks the address given by address_id as the default through Conn.SET_ADDRESS_DEFAULT, together
 * with the stored uid, and reads the reply as a BaseModle.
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
 *设置默认地址
 */
@HttpInlet(Conn.SET_ADDRESS_DEFAULT)
public class SetDefaultAddressPost extends BaseAsyPost<BaseModle> {

    public String uid = BaseApplication.basePreferences.readUid();

    /**
     * An int here, whereas UpdateAddressPost keeps its address_id as a String.
     */
    public int address_id;

    public SetDefaultAddressPost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModle parser(JSONObject jsonObject) throws Exception {
        // Null comes back if the conversion fails.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
