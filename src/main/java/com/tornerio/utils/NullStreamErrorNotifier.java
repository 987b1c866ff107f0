package com.tornerio.utils;

/**
 * Posted to the main thread by StreamGetTask when no input stream could be opened, so the
 * callback's onFailure runs on the UI thread.
 */
class NullStreamErrorNotifier implements Runnable {

    final HttpRequestManager.StreamGetTask task;

    NullStreamErrorNotifier(HttpRequestManager.StreamGetTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onFailure();
    }

}
