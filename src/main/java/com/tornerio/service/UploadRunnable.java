/*
 * Runnable that holds one upload's URL, form fields, file map and Context, and when run passes
 * them unchanged to HttpPostFormService.uploadForm on whatever thread runs it. uploadFormAsync
 * starts it on a new Thread.
 */
package com.tornerio.service;

import android.content.Context;

import java.util.Map;

class UploadRunnable implements Runnable {
    final HttpPostFormService service;
    final String url;
    final Map formParams;
    final Map fileParams;
    final Context context;

    UploadRunnable(HttpPostFormService service, String url, Map formParams, Map fileParams, Context context) {
        this.service = service;
        this.url = url;
        this.formParams = formParams;
        this.fileParams = fileParams;
        this.context = context;
    }

    public void run() {
        service.uploadForm(url, formParams, fileParams, context);
    }
}
