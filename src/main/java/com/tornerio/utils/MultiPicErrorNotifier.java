/*
 * Reports a MultiPicPostTask failure by calling its callback's onError on whichever thread runs
 * this Runnable.
 */
package com.tornerio.utils;

class MultiPicErrorNotifier implements Runnable {
    final HttpRequestManager.MultiPicPostTask callback;

    MultiPicErrorNotifier(HttpRequestManager.MultiPicPostTask callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.callback.onError();
    }
}
