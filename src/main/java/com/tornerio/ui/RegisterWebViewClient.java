/*
 * WebView client for the registration page that logs each page start. When a page finishes
 * loading, it turns off network image blocking on the activity's webSettings.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornerio.utils.Logger;

class RegisterWebViewClient extends WebViewClient {
    final RegisterActivity activity;

    RegisterWebViewClient(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Images are allowed to load only after the page content has finished.
        activity.webSettings.setBlockNetworkImage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.debug("testTimeout", "onPageStarted...........");
        super.onPageStarted(view, url, favicon);
    }
}
