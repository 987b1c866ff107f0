/*
 * Handles the hot-keyword request. Success passes the response to the fragment's showHotKeywords,
 * and failure closes the fragment's loading dialog if it is open and shows a timeout toast.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.response.HotKeywordResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * 热门关键词回调
 */
class HotKeywordCallback extends ResponseCallback<HotKeywordResponse> {

    SearchByKeyProductFragment fragment;

    HotKeywordCallback(SearchByKeyProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HotKeywordResponse response) {
        fragment.showHotKeywords(response);
    }

    @Override
    public void onError() {
        // The dialog may never have been created or may already be closed, so it is dismissed only
        // when it exists and is showing.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
