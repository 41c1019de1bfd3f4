/*
 * Base for form POST requests to the shop interface server. Like the GET base, it stores the
 * response "msg" in TOAST and delegates building the result to parserData, which returns null by
 * default.
 */
package com.lc.optimalproduct.base;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPostForm;
import com.fenrilio.helper.http.note.HttpServer;

import org.json.JSONObject;

@SuppressWarnings({"unchecked", "rawtypes", "unused"})
@HttpServer("http://shop.example/interfaces/")
public class BaseAsyPost<T> extends AsyPostForm<T> {

    // Public field that defaults to "Android".
    public String post_from = "Android";

    /**
     * 传入回调函数
     */
    public BaseAsyPost(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    protected T parser(JSONObject jobj) throws Exception {
        TOAST = jobj.optString("msg");
        return parserData(jobj);
    }


    protected T parserData(JSONObject jResult) {
        return null;
    }
}
