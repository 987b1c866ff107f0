/*
 * Delivers the object GetTask parsed from JSON to the callback's onSuccess, run by the main-thread
 * handler.
 */
package com.tornerio.utils;

class GetObjectSuccessNotifier implements Runnable {
    final HttpRequestManager.GetTask owner;
    final Object result;

    GetObjectSuccessNotifier(HttpRequestManager.GetTask owner, Object result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(result);
    }

}
