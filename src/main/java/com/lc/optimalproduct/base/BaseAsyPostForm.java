/*
 * Bare form-POST base that only carries the shop server annotation; its response parsing comes
 * entirely from AsyPostForm.
 */
package com.lc.optimalproduct.base;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPostForm;
import com.fenrilio.helper.http.note.HttpServer;

/**
 * Request这里只负责投递请求和填充操作数据单元类，不需要做多余的操作。
 * 因为你的页面可能并不需要结果显示到UI界面上，就可以以直接重写此类。
 */

@HttpServer("http://shop.example/interfaces/")
public class BaseAsyPostForm<T> extends AsyPostForm<T> {

    public BaseAsyPostForm(AsyCallBack<T> back) {
        super(back);
    }
}
