/*
 * Requests a refund with goods return on ogid through Conn.REFUND_MONEY_GOODS, carrying img and
 * content. It has the same fields and parser as RefundChangeGoodsPost and differs only in its
 * endpoint and class name.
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
 * 退款退货接口
 */
@HttpInlet(Conn.REFUND_MONEY_GOODS)
public class RefundMoneyGoodsPost extends BaseAsyPost<BaseModle> {

    public String uid = BaseApplication.basePreferences.readUid();

    public String ogid;

    public String img;
    public String content;

    public RefundMoneyGoodsPost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModle parser(JSONObject jsonObject) throws Exception {
        // The base parser's result is ignored. The returned BaseModle is built from the full reply
        // text, or is null on failure.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
