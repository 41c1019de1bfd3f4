/*
 * Looks up bank information for a card number through Conn.BANK_NAME_INFO and parses the reply
 * into BaseDataResult, which adds a single string field to BaseModle.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取银行信息
 */
@HttpInlet(Conn.BANK_NAME_INFO)
public class BankNameInfoPost extends BaseAsyPost<BaseDataResult> {

    public String bank_card;//银行卡号

    public BankNameInfoPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }


    @Override
    protected BaseDataResult parser(JSONObject data) throws Exception {
        // super.parser runs first and its result is discarded; a mapping failure below is printed
        // and yields null.
        super.parser(data);
        try {
            return JsonUtil.parseJsonToBean(data.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
