/*
 * A WebViewClient whose shouldOverrideUrlLoading returns true for every URL, so links tapped in
 * the page never navigate the WebView, while page-finished events pass straight to the default
 * handling.
 */
package com.lc.optimalproduct.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class GoodsDetailWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
