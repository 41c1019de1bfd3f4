package com.lc.optimalproduct.activity;

/**
 * WebActivity with JavaScript on, for the server's compliance form page.
 */
public class WebViewJsActivty extends WebActivity {

    @Override
    protected boolean javaScriptEnabled() {
        return true;
    }
}
