/*
 * Handler for the mark-as-seen request whose outcome changes nothing: whether it succeeds or
 * fails, the screen does nothing.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

/**
 * Response callback for about-me topics; both the success and error handlers ignore their input.
 */
class AboutmeTopicsSeenCallback extends ResponseCallback<String> {
    final AboutmeTopicsActivity activity;
    AboutmeTopicsSeenCallback(AboutmeTopicsActivity aboutmeTopicsActivity){
        super();
        this.activity=aboutmeTopicsActivity;
    }
    @Override
    public void onSuccess(String string){
    }
    @Override
    public  void onError(){}
}
