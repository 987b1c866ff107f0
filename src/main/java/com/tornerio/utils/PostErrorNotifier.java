/*
 * Reports a PostTask failure by calling its callback's onError on whichever thread runs this
 * Runnable.
 */
package com.tornerio.utils;

class PostErrorNotifier implements Runnable {
    final HttpRequestManager.PostTask callback;

    PostErrorNotifier(HttpRequestManager.PostTask callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.callback.onError();
    }
}
