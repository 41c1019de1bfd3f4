/*
 * Base for GET requests to the shop interface server. parser copies the response "msg" into TOAST
 * and hands the JSON to parserData. That hook returns null unless a request subclass overrides it
 * to build its result type.
 */
package com.lc.optimalproduct.base;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyGet;
import com.fenrilio.helper.http.note.HttpServer;

import org.json.JSONObject;

/**
 * Request这里只负责投递请求和填充操作数据单元类，不需要做多余的操作。
 * 因为你的页面可能并不需要结果显示到UI界面上，就可以以直接重写此类。
 */

@SuppressWarnings({"unchecked", "rawtypes", "unused"})
@HttpServer("http://shop.example/interfaces/")
public class BaseAsyGet<T> extends AsyGet<T> {

    public BaseAsyGet(AsyCallBack<T> back) {
        super(back);
    }

    /**
     * 上层统一处理，整理数据和错误的数据向外抛，解析出T单元类，一般统一接口服务下的不同请求类，
     * 相同的一些数据字段处理可以放在这里，不同的则可以在各自不同的Get里处理。
     *
     * @return 业务的T类
     */
    @Override
    protected T parser(JSONObject jResult) throws Exception {
        // optString gives an empty string when "msg" is absent, so TOAST is never null here.
        TOAST = jResult.optString("msg");
        return parserData(jResult);
    }


    /**
     * 若是需要处理返回的工作，就可以改写成你需要的工作内容，并且直接操作本次请求的数据单元类
     *
     * @param jResult 整理好的数据
     * @return 本次请求的数据单元类
     */
    protected T parserData(JSONObject jResult) {
        // Subclasses that need a parsed result must override this; the default leaves the callback
        // with null.
        return null;
    }


}
