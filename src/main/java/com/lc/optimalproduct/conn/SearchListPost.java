/*
 * Searches goods by keywords through Conn.SEARCH_LIST, one page at a time, and maps the reply onto
 * a SearchListResult.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.base.BaseAsyPost;
import com.lc.optimalproduct.entity.SearchListResult;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *搜索商品接口
 */
@HttpInlet(Conn.SEARCH_LIST)
public class SearchListPost extends BaseAsyPost<SearchListResult> {

    /**
     * It has no default, so keywords is null unless the caller sets it.
     */
    public String keywords;

    public String uid = BaseApplication.basePreferences.readUid();

    public int page = 1;

    public SearchListPost(AsyCallBack<SearchListResult> callBack) {
        super(callBack);
    }

    @Override
    protected SearchListResult parser(JSONObject jsonObject) throws Exception {
        // A null return means JsonUtil could not convert the reply; the error is only printed.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(),SearchListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
