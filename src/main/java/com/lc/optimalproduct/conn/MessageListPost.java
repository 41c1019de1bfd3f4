/*
 * Paged message-list request with the stored uid, page and limit, with the reply mapped onto
 * MessageResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.MessageResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MESSAGE_LIST)
public class MessageListPost extends BaseAsyPost<MessageResult> {
    public String uid = BaseApplication.basePreferences.readUid();
    /**
     * By default this asks for the first page with a limit of 20, while MyOrderListPost defaults
     * its limit to 10.
     */
    public int page = 1;
    public int limit = 20;

    public MessageListPost(AsyCallBack<MessageResult> callBack) {
        super(callBack);
    }

    @Override
    protected MessageResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), MessageResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
