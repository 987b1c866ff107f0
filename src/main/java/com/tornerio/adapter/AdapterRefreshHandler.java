/*
 * Forwards message code 3004 to the photo grid adapter, which redraws, so the loader thread can
 * trigger refreshes through this handler.
 */
package com.tornerio.adapter;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler extends Handler {
    final PhotoGridAdapter adapter;
    AdapterRefreshHandler(PhotoGridAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what==3004) {
            adapter.notifyDataSetChanged();
        }
        super.handleMessage(msg);
    }
}
