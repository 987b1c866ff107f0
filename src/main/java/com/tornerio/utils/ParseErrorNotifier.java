package com.tornerio.utils;

/**
 * Posted by StreamGetTask when reading or parsing the response throws, reporting onFailure on the
 * main thread.
 */
class ParseErrorNotifier implements Runnable {

    final HttpRequestManager.StreamGetTask task;

    ParseErrorNotifier(HttpRequestManager.StreamGetTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onFailure();
    }

}
