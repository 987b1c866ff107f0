/*
 * Delivers a String result, captured at construction, to the MultiPicPostTask callback's onSuccess
 * on whichever thread runs this Runnable.
 */
package com.tornerio.utils;

class MultiPicStringSuccessNotifier implements Runnable {
    final HttpRequestManager.MultiPicPostTask callback;
    final String result;

    MultiPicStringSuccessNotifier(HttpRequestManager.MultiPicPostTask callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.callback.onSuccess(result);
    }
}
