/*
 * Posted by GetTask when reading or parsing the body throws, so onError is reported on the main
 * thread.
 */
package com.tornerio.utils;

class GetParseErrorNotifier implements Runnable {
    final HttpRequestManager.GetTask owner;

    GetParseErrorNotifier(HttpRequestManager.GetTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onError();
    }
}
