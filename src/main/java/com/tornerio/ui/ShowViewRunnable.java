/*
 * Makes activity.emoticonPanel visible when run. Like any view change, it must run on the UI
 * thread.
 */
package com.tornerio.ui;

import android.view.View;

class ShowViewRunnable implements Runnable{
	final ZhaopianqiangMainActivity activity;
    ShowViewRunnable(ZhaopianqiangMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.emoticonPanel.setVisibility(View.VISIBLE);
    }
}
