/*
 * WebViewClient for NewsDetailInfoActivity. When a page finishes, it lets the activity's
 * WebSettings load network images and dismisses the loading dialog; page starts are only logged.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornerio.utils.Logger;

class NewsDetailWebViewClient extends WebViewClient{
    final NewsDetailInfoActivity activity;

    NewsDetailWebViewClient(NewsDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);

        activity.webSettings.setBlockNetworkImage(false);
        // Runs on every page finish, so loadingDialog must be set before the first load completes.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.debug("testTimeout", "onPageStarted...........");

        super.onPageStarted(view, url, favicon);
    }
}
