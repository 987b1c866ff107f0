/*
 * Passes the object PostTask parsed from the response to the callback's onSuccess on the main
 * thread.
 */
package com.tornerio.utils;

class PostObjectSuccessNotifier implements Runnable {

    final HttpRequestManager.PostTask owner;
    final Object result;

    PostObjectSuccessNotifier(HttpRequestManager.PostTask owner,
                              Object result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(result);
    }

}
