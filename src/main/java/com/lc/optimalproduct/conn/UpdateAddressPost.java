/*
 * Adds or edits a shipping address through Conn.ADD_ADDRESS with the consignee, phone, default
 * flag, province, city and county values and street address, and maps the reply onto a BaseModle.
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
 *新增或编辑地址
 */
@HttpInlet(Conn.ADD_ADDRESS)
public class UpdateAddressPost extends BaseAsyPost<BaseModle> {

    public String uid = BaseApplication.basePreferences.readUid();

    /**
     * A String with no default, so it stays null unless a caller sets it; the province, city and
     * county ints below hold 0 when unset.
     */
    public String address_id;

    //收货人	必填
    public String consignee;
    //收货人电话	必填
    public String tel;
    //用户是否默认地址	1默认，2非默认	必填
    public int is_default;
    //省份	必填
    public int province;
    //城市	必填
    public int city;
    //县区
    public int county;
    //详细地址	必填
    public String address;


    public UpdateAddressPost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModle parser(JSONObject jsonObject) throws Exception {
        // A JsonUtil failure is printed and the method returns null.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
