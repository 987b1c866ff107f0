/*
 * Posted by GetTask when no stream opens, so the callback's onError runs on the main thread.
 */
package com.tornerio.utils;

class GetErrorNotifier implements Runnable {
    final HttpRequestManager.GetTask owner;

    GetErrorNotifier(HttpRequestManager.GetTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onError();
    }
}
