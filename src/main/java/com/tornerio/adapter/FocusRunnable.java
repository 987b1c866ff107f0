package com.tornerio.adapter;

import android.view.View;

//延迟获取焦点

class FocusRunnable implements Runnable {

    final TouchFocusListener owner;
    final View view;
    FocusRunnable(TouchFocusListener touchFocusListener, View v) {
        this.owner =touchFocusListener;
        this.view = v;
    }

    @Override
    public void run() {
        // Runs on the handler's thread after the delay; the view may already be detached.
        view.requestFocus();
    }
}
