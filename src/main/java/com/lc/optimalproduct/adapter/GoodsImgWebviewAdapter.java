/*
 * Shows the goods detail page as one WebView item of a vlayout DelegateAdapter, loading a server
 * page for goodsInfo.id. Binding keeps the bound view and its settings in fields, so that onPause,
 * onResume and onDestroy, called from outside, act on that same view; before the first bind they
 * do nothing. The client installed last is GoodsDetailWebViewClient. It keeps navigation on the
 * loaded page and unblocks network images once the page finishes.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.GoodsInfo;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;
import com.lc.optimalproduct.view.ItemWebView;

public class GoodsImgWebviewAdapter extends DelegateAdapter.Adapter<GoodsImgWebviewAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GoodsInfo goodsInfo;
    private OnItemViewClickCallBack onItemViewClickCallBack;
    /**
     * Saved at bind so the client's onPageFinished can reach the settings.
     */
    private WebSettings webSettings;
    /**
     * The last bound web view; null until onBindViewHolder runs.
     */
    private ItemWebView itemWebView;

    public GoodsImgWebviewAdapter(Context context, GoodsInfo goodsInfo, OnItemViewClickCallBack onItemViewClickCallBack) {
        this.context = context;
        this.goodsInfo = goodsInfo;
        layoutHelper = new LinearLayoutHelper();
        this.onItemViewClickCallBack = onItemViewClickCallBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_details_webview_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        itemWebView = holder.webView;
        webSettings = holder.webView.getSettings();
        //不要将setJavaScriptEnabled设置为true
        if (Build.VERSION.SDK_INT > 21) itemWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Network images are allowed from the start, not only after the page finishes.
        itemWebView.getSettings().setBlockNetworkImage(false);
        holder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverng: ", url);
                view.loadUrl(url);
                Log.d("sssss", url);
                return true;
            }

            /**
             * 开始加载网页时要做的工作
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                holder.webView.setEnabled(false);
            }

            /**
             * 结束加载网页时要做的工作
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                //允许加载网络图片
                holder.webView.getSettings().setBlockNetworkImage(false);

            }

            //请求时，网络错误
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // The client installed here is the one in effect for the load below.
        holder.webView.setWebViewClient(new GoodsDetailWebViewClient());
        // The page is chosen only by the goods id, appended as the gid query parameter.
        String weburl = "http://shop.example" + "/interfaces/index/goodsInfoImg?gid=" + goodsInfo.id;
        Log.e("商品详情weburl=", weburl);
        holder.webView.loadUrl(weburl);
    }

    public void onPause() {
        if(itemWebView!=null) {
            // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
            // process, not just this one.
            itemWebView.pauseTimers();
            itemWebView.onPause();
        }
    }
    public void onResume() {
        if(itemWebView!=null) {
            itemWebView.resumeTimers();
            itemWebView.onResume();
            // reload fetches the page again each time the host resumes.
            itemWebView.reload();
        }
    }
    public void onDestroy(){
        if (itemWebView != null) {
            itemWebView.destroy();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds the single ItemWebView of item_goods_details_webview_view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_details_webview)
        ItemWebView webView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView that the host handled the URL. Nothing loads it, so
            // tapping a link inside the page does not navigate.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // webSettings is set during bind, before loadUrl runs, so the check only matters if no
            // bind has happened.
            if (webSettings != null) {
                webSettings.setBlockNetworkImage(false);
            }
        }
    }
}
