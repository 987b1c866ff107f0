/*
 * Hides the progress bar of the activity owned by the given chrome client, using GONE so the bar
 * also takes no layout space; as a Runnable it can be posted to run later.
 */
package com.tornerio.ui;

import android.view.View;

class HideTargetRunnable implements Runnable {
    final WShopWebChromeClient owner;

    HideTargetRunnable(WShopWebChromeClient chromeClient) {
        this.owner = chromeClient;
    }

    @Override
    public void run() {
        this.owner.activity.progressBar.setVisibility(View.GONE);
    }
}
