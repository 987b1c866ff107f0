/*
 * Delivers an Object result, captured at construction, to the FilePostTask callback's onSuccess on
 * whichever thread runs this Runnable.
 */
package com.tornerio.utils;

class FilePostObjectSuccessNotifier implements Runnable {
    final HttpRequestManager.FilePostTask callback;
    final Object result;

    FilePostObjectSuccessNotifier(HttpRequestManager.FilePostTask callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.callback.onSuccess(result);
    }
}
