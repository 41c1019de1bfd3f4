/*
 * Saves the cardholder, ID number, card number and bank location through Conn.UPDATE_BANK_INFO
 * together with the stored uid, and reads the reply as a BaseModle. Every field here is a String,
 * including province, city and county, unlike the int region fields of UpdateAddressPost.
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
 *银行信息更新接口
 */
@HttpInlet(Conn.UPDATE_BANK_INFO)
public class UpdateBankInfoPost extends BaseAsyPost<BaseModle> {

    /**
     * Set at construction from preferences; the other fields stay null until a caller assigns
     * them.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    //银行卡持卡人
    public String card_owner;
    //身份证号
    public String id_card;
    //银行卡号
    public String bank_card;
    //开户行名称
    public String bank_name;
    //开户行省份
    public String bank_province;
    //开户行城市
    public String bank_city;
    //开户行县区
    public String bank_county;

    public UpdateBankInfoPost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModle parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
