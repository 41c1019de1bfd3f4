/*
 * Makes the same payment call as UnionpayListPost, but to Conn.UNION_PAY, and returns a plain
 * String instead of a result object. On code 200 it returns the parameter JSON text; otherwise it
 * puts the server's msg into TOAST and returns "error".
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *银联支付接口（传值获取内容）
 */
@HttpInlet(Conn.UNION_PAY)
public class UnionpayPost extends BaseAsyPost<String> {

    public String uid = BaseApplication.basePreferences.readUid();
    //1微信2支付宝3银联
    public int pay_type;
    public String order_no;

    public UnionpayPost(AsyCallBack<String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Every branch below reassigns this, so the returned String is either parameter JSON text
        // or the word error.
        String msg = "success";
        int code = jsonObject.getInt("code");
        if (code == 200) {
            if (pay_type == 1){
                msg = jsonObject.getJSONObject("data").getJSONObject("appPayRequest").toString();
            }else {
                msg = jsonObject.getJSONObject("data").toString();
            }
        }else {
            TOAST = jsonObject.getString("msg");
            msg = "error";
        }
        return msg;
    }

}
