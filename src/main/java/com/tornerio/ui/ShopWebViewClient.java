/*
 * Attached to the WShopWebActivity web view: tapped links load in the same view instead of leaving
 * the screen.
 */
package com.tornerio.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the shop pages inside the screen's web view; a page that fails to load is replaced by the
 * screen's empty view.
 */
class ShopWebViewClient extends WebViewClient {
    final WShopWebActivity activity;

    ShopWebViewClient(WShopWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loadUrl tells the WebView that the client has handled the URL
        // itself.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The default error handling runs first, then the activity swaps in its empty view.
        activity.inflateView();
    }
}
