/*
 * Posted by StreamGetTask after a successful parse, passing both the parsed object and the raw
 * JSON text to onResult on the main thread.
 */
package com.tornerio.utils;

class ObjectSuccessNotifier implements Runnable {

    final HttpRequestManager.StreamGetTask task;
    final Object object;
    final String json;

    ObjectSuccessNotifier(HttpRequestManager.StreamGetTask task, Object object, String json) {

        this.task = task;
        this.object = object;
        this.json = json;
    }

    @Override
    public void run() {
        task.callback.onResult(object, json);
    }

}
