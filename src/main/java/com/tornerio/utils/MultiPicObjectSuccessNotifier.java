/*
 * Delivers an Object result, captured at construction, to the MultiPicPostTask callback's
 * onSuccess on whichever thread runs this Runnable.
 */
package com.tornerio.utils;

class MultiPicObjectSuccessNotifier implements Runnable {
    final HttpRequestManager.MultiPicPostTask callback;
    final Object result;

    MultiPicObjectSuccessNotifier(HttpRequestManager.MultiPicPostTask callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.callback.onSuccess(result);
    }
}
