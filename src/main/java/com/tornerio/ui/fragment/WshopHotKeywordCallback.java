/*
 * Receives the result of SearchByKeyWshopFragment's hot keyword request. On failure it closes the
 * fragment's loading dialog if it is showing and reports a connection timeout in a short toast.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.response.HotKeywordResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Callback for the hot keyword request of SearchByKeyWshopFragment; a success leaves the screen
 * unchanged.
 */
class WshopHotKeywordCallback extends ResponseCallback<HotKeywordResponse> {
    final SearchByKeyWshopFragment parent;
    WshopHotKeywordCallback(SearchByKeyWshopFragment parent) {
        this.parent = parent;
    }
    @Override
    public void onError() {
        // The loading dialog may never have been created or may already be closed, so it is
        // checked before dismissing.
        if (parent.loadingDialog != null && parent.loadingDialog.isShowing()) {
            parent.loadingDialog.dismiss();
        }
        // The toast appears whether or not a dialog was open, with the fragment's activity as
        // context.
        Toast.makeText(parent.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(HotKeywordResponse resp) {

    }
}
