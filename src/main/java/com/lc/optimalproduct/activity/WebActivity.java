/*
 * Shows the "url" extra in a WebView under a title taken from the "name" extra. Subclasses decide
 * through javaScriptEnabled whether JavaScript runs; here it is off. launchActivity packs both
 * extras.
 */
package com.lc.optimalproduct.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;

/**
 * Web page under a title bar. Extras: "name" (title) and "url".
 */
public class WebActivity extends BaseActivity {

    public static void launchActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("name", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_web_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName(getIntent().getStringExtra("name"));
        WebView webView = findViewById(R.id.web_webview);
        // The hook is read once when the layout is set up, so overriding it changes the setting
        // for the whole page.
        webView.getSettings().setJavaScriptEnabled(javaScriptEnabled());
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The default; WebViewJsActivty overrides it to return true.
     */
    protected boolean javaScriptEnabled() {
        return false;
    }
}
