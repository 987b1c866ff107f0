/*
 * Hands GetTask's raw response text to the callback's onSuccess when the main-thread handler runs
 * it.
 */
package com.tornerio.utils;

class GetStringSuccessNotifier implements Runnable {
    final HttpRequestManager.GetTask owner;
    final String result;

    GetStringSuccessNotifier(HttpRequestManager.GetTask owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(result);
    }

}
