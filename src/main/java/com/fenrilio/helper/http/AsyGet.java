package com.fenrilio.helper.http;

/**
 * GET request: the public fields go into the query.
 */
public class AsyGet<T> extends Asy<T> {

    public AsyGet(AsyCallBack<T> back) {
        super(back, true);
    }
}
