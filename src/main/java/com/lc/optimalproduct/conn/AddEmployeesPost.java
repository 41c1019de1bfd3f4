/*
 * Request that saves employees through Conn.ADDEMPLOYEES, carrying only the stored uid, and maps
 * the reply to an AddEmployeeBean.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.bean.AddEmployeeBean;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 保存员工
 */

@HttpInlet(Conn.ADDEMPLOYEES)
public class AddEmployeesPost extends BaseAsyPost<AddEmployeeBean> {
    /**
     * Filled once from preferences when the object is built.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public AddEmployeesPost(AsyCallBack<AddEmployeeBean> back) {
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
