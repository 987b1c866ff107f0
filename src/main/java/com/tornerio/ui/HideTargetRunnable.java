package com.tornerio.ui;

/**
 * Hides the web view's progress bar once run.
 */
class HideTargetRunnable implements Runnable {
    final WShopWebChromeClient owner;

    HideTargetRunnable(WShopWebChromeClient chromeClient) {
        this.owner = chromeClient;
    }

    @Override
    public void run() {
        // 8 is View.GONE.
        this.owner.activity.progressBar.setVisibility(8);
    }
}
