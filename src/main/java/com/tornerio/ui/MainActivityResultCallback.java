/*
 * Handles the string result of a request made for the main activity: a result of exactly "1" shows
 * a short toast with the text51 string, and any other result or an error shows nothing.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class MainActivityResultCallback extends ResponseCallback<String> {
    final MainActivity activity;

    MainActivityResultCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String s) {
        if ("1".equals(s)) {
            Toast.makeText(this.activity, R.string.text51, Toast.LENGTH_SHORT).show();
        }
    }

}
