/*
 * Dispatches messages for SearchContactsFragment on the looper of the thread that created it,
 * calling back into the fragment it holds. Message codes other than the two in the switch are
 * dropped. CachedContactsRunnable posts the internet code with its query as msg.obj.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.app.HandlerConstant;

import android.os.Handler;
import android.os.Message;

class SearchContactsHandler extends Handler {
    final SearchContactsFragment fragment;
    SearchContactsHandler(SearchContactsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // SEARCH_COMPANY_GOODS_CONTACTS_BY_CACHE runs an empty-keyword search;
        // SEARCH_COMPANY_GOODS_CONTACTS_BY_INTERNET searches for the string in msg.obj.
        switch (msg.what) {
            case HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_CACHE:
                fragment.searchKeyword("");
                break;
            case HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_INTERNET:
                if (msg != null) {
                    // msg.obj is cast to String, so any other object type throws
                    // ClassCastException, while a null obj is passed on as null.
                    fragment.loadHotConnections((String) msg.obj);
                }
                break;
        }
    }
}
