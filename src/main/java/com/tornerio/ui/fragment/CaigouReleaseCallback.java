/*
 * Handles the response to a purchase release: a success with return code "1" shows the server's
 * message and closes the host activity, and every other outcome, errors included, is ignored.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;

class CaigouReleaseCallback extends ResponseCallback<CommonListBean<?>> {
    final BulkZGReleaseCaigouFragment fragment;
    CaigouReleaseCallback(BulkZGReleaseCaigouFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(CommonListBean<?> bean) {
        // The activity check keeps the Toast and finish() from running once the fragment is
        // detached.
        if(bean != null && bean.isIsSuccess() && bean.getReturnCode().equals("1") && this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), bean.getMessage().toString(), Toast.LENGTH_SHORT).show();
            this.fragment.getActivity().finish();
        }

    }

    public void onError() {
    }
}
