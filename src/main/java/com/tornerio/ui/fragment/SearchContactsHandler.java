package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;

class SearchContactsHandler extends Handler {
    final SearchContactsFragment fragment;
    SearchContactsHandler(SearchContactsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 2105653 runs an empty-keyword search; 2105654 searches for the string in msg.obj.
        switch (msg.what) {
            case 2105653:
                fragment.searchKeyword("");
                break;
            case 2105654:
                if (msg != null) {
                    fragment.loadHotConnections((String) msg.obj);
                }
                break;
        }
    }
}
