/*
 * Mirrors page loading into the activity. Each progress value sets the bar, and reaching 100 posts
 * HideTargetRunnable after 500 ms. Each received title is shown unless it contains "http", and
 * every title is appended to urlHistory.
 */
package com.tornerio.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WShopWebChromeClient extends WebChromeClient {

    final WShopWebActivity activity;

    WShopWebChromeClient(WShopWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.postDelayed(new HideTargetRunnable(this), 500);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title containing "http" is skipped for display, but it is still added to the history
        // below.
        if (!title.contains("http")) {
            activity.titleText.setText(title);
        }
        activity.urlHistory.add(title);
    }
}
