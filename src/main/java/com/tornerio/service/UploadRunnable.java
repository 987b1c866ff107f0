package com.tornerio.service;

import android.content.Context;

import java.util.Map;

/**
 * Runs uploadForm on whichever thread executes it, passing the raw maps straight to its typed
 * parameters.
 */
class UploadRunnable implements Runnable {
    final HttpPostFormService service;
    final String url;
    final Map formParams;
    final Map fileParams;
    final Context context;

    UploadRunnable(HttpPostFormService httppostformservice, String s, Map map, Map map1, Context context1) {
        service = httppostformservice;
        url = s;
        formParams = map;
        fileParams = map1;
        context = context1;
    }

    public void run() {
        service.uploadForm(url, formParams, fileParams, context);
    }
}
