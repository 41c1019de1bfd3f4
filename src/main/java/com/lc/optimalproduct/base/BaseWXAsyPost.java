/*
 * Base for form POST requests to the WeChat API host. Unlike the shop bases, parser does not read
 * "msg" into TOAST; it passes the JSON straight to parserData, which returns null unless
 * overridden.
 */
package com.lc.optimalproduct.base;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPostForm;
import com.fenrilio.helper.http.note.HttpServer;

import org.json.JSONObject;

/**
 * Request这里只负责投递请求和填充操作数据单元类，不需要做多余的操作。
 * 因为你的页面可能并不需要结果显示到UI界面上，就可以以直接重写此类。
 */

@SuppressWarnings({"unchecked", "rawtypes", "unused"})
@HttpServer("https://api.weixin.qq.com/")
public class BaseWXAsyPost<T> extends AsyPostForm<T> {

    public BaseWXAsyPost(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    protected T parser(JSONObject jResult) throws Exception {
        return parserData(jResult);
    }

    protected T parserData(JSONObject jResult) {
        return null;
    }

}
