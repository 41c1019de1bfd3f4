/*
 * Submits a buy-now order for one product through Conn.SINGLE_CONFIRM_ORDER using gid, num,
 * goods_attr_id and address_id, and maps the reply onto a ConfrimOrderResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.ConfrimOrderResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 立即购买提交订单接口
 */
@HttpInlet(Conn.SINGLE_CONFIRM_ORDER)
public class SingleConfirmOrderPost extends BaseAsyPost<ConfrimOrderResult> {

    //int	商品id	必填
    public int gid;
    //int	购买数量
    public int num;
    //int	规格id，多规格商品为必传项
    public int goods_attr_id;
    //int	地址id
    public int address_id;
    /**
     * The int fields above default to 0 when left unset, and the class has no check that gid or
     * num were filled in.
     */
    public String uid = BaseApplication.basePreferences.readUid();

    public SingleConfirmOrderPost(AsyCallBack<ConfrimOrderResult> callBack) {
        super(callBack);
    }

    @Override
    protected ConfrimOrderResult parser(JSONObject jsonObject) throws Exception {
        // A null result means the JsonUtil conversion failed.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),ConfrimOrderResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
