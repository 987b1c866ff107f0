/*
 * Web client for the company info page that closes the activity's loading dialog and turns network
 * image loading back on once a page finishes.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CompanyInfoWebViewClient extends WebViewClient {
    final CreateCompanyInfoActivity activity;
    final WebSettings settings;
    CompanyInfoWebViewClient(CreateCompanyInfoActivity ac,WebSettings s){
        activity=ac;
        settings=s;
    }
    /**
     * The WebSettings are passed in so that images blocked before loading can be unblocked here,
     * after the page itself has loaded.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 网页加载完毕时回调
        this.activity.loadingDialog.dismiss();
        // 恢复加载网络图片
        this.settings.setBlockNetworkImage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // 网页加载开始时调用
    }
}
