/*
 * Reports a FilePostTask failure by calling its callback's onError on whichever thread runs this
 * Runnable.
 */
package com.tornerio.utils;

class FilePostErrorNotifier implements Runnable {
    final HttpRequestManager.FilePostTask callback;

    FilePostErrorNotifier(HttpRequestManager.FilePostTask callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.callback.onError();
    }
}
