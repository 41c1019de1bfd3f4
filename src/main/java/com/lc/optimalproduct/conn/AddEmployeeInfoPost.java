/*
 * Request that sends one employee's identity and bank details to Conn.ADDEMPLOYEE_INFO and maps
 * the whole JSON reply to an AddEmployeeBean.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.bean.AddEmployeeBean;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.ADDEMPLOYEE_INFO)
public class AddEmployeeInfoPost extends BaseAsyPost<AddEmployeeBean> {

    /**
     * Read from stored preferences once, when the object is built, so it reflects the user at
     * construction time.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    /**
     * This and the other detail fields below start as null until the caller assigns them.
     */
    public String card_owner;
    public String id_card;
    public String image1;
    public String image2;
    public String bank_name;
    public String bank_card;
    public String bank_branch;

    public String bank_phone;//银行预留电话

    public AddEmployeeInfoPost(AsyCallBack<AddEmployeeBean> back) {
        super(back);
    }

    @Override
    protected AddEmployeeBean parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; its exceptions propagate, while a
        // mapping failure below is printed and returns null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), AddEmployeeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
