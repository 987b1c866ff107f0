/*
 * Routes the fragment's search messages: the cache code calls loadDelayed, the network code calls
 * loadHotEnterprises, and all other codes are ignored.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.app.HandlerConstant;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
    final SearchByCompanyFragment fragment;
    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so this must
     * be built on a thread that has one.
     */
    SearchHandler(SearchByCompanyFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        switch(message.what) {
            case HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_CACHE:
                this.fragment.loadDelayed();
                return;
            case HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_INTERNET:
                this.fragment.loadHotEnterprises();
                return;
            default:
        }
    }
}
