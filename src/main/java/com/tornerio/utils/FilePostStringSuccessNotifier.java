/*
 * Delivers a String result, captured at construction, to the FilePostTask callback's onSuccess on
 * whichever thread runs this Runnable.
 */
package com.tornerio.utils;

class FilePostStringSuccessNotifier implements Runnable {
    final HttpRequestManager.FilePostTask callback;
    final String result;

    FilePostStringSuccessNotifier(HttpRequestManager.FilePostTask callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.callback.onSuccess(result);
    }
}
