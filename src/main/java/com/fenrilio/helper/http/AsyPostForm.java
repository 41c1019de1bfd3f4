package com.fenrilio.helper.http;

/**
 * POST request: a form of the public fields, multipart when a File or List of Files is set.
 */
public class AsyPostForm<T> extends Asy<T> {

    public AsyPostForm(AsyCallBack<T> back) {
        super(back, false);
    }
}
