/*
 * Requests payment parameters for order_no through Conn.UNION_PAY_LIST and builds an
 * UnionpayListResult by hand. On code 200 it stores the order number and the parameter JSON;
 * otherwise it records the server message and marks the result as error.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.UnionpayListResult;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *银联支付接口（传值需要的）
 */
@HttpInlet(Conn.UNION_PAY_LIST)
public class UnionpayListPost extends BaseAsyPost<UnionpayListResult> {

    public String uid = BaseApplication.basePreferences.readUid();
    //1微信2支付宝3银联
    public int pay_type;
    public String order_no;

    public UnionpayListPost(AsyCallBack<UnionpayListResult> callBack) {
        super(callBack);
    }

    @Override
    protected UnionpayListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        UnionpayListResult result = new UnionpayListResult();
        // The org.json methods getInt and getString throw JSONException when a key is missing, and
        // parser does not catch it.
        int code = jsonObject.getInt("code");
        if (code == 200) {
            result.msg = "success";
            result.order_no = jsonObject.getString("order_no");
            // For example, pay_type 1 with data {"appPayRequest":{...}} stores only the inner
            // appPayRequest object as text, while any other pay_type stores all of data.
            if (pay_type == 1){
                result.parameter = jsonObject.getJSONObject("data").getJSONObject("appPayRequest").toString();
            }else {
                result.parameter = jsonObject.getJSONObject("data").toString();
            }
        }else {
            TOAST = jsonObject.getString("msg");
            result.msg = "error";
        }
        return result;
    }

}
