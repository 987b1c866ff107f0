package com.tornerio.ui.fragment;

import java.lang.reflect.Type;

import com.tornerio.utils.ResponseCallback;

/**
 * Passes each non-null response to the fragment; a null one (the post failed) is handled as an
 * error. The Type tells the base callback what to parse into.
 */
class MingqiDataCallback extends ResponseCallback {

    MingqiBaseFragment fragment;

    MingqiDataCallback(MingqiBaseFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;

    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            fragment.handleResponse(response);
        } else {
            onError();
        }

    }

    @Override
    public void onError() {
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.pullDownView.notifyLoadFinish();
    }
}
