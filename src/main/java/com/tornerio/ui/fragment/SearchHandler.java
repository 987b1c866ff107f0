package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
    final SearchByCompanyFragment fragment;
    SearchHandler(SearchByCompanyFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        switch(message.what) {
            case 2105653:
                this.fragment.loadDelayed();
                return;
            case 2105654:
                this.fragment.loadHotEnterprises();
                return;
            default:
        }
    }
}
