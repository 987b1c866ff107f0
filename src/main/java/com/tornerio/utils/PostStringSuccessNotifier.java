/*
 * Passes PostTask's raw response text to the callback's onSuccess when the main-thread handler
 * runs it.
 */
package com.tornerio.utils;

class PostStringSuccessNotifier implements Runnable {

    final HttpRequestManager.PostTask owner;
    final String result;

    PostStringSuccessNotifier(HttpRequestManager.PostTask owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(result);
    }

}
