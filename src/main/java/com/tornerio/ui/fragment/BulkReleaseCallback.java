/*
 * Handles the reply to a bulk release from BulkHGReleaseCaigouFragment. On a successful reply with
 * return code "1", it toasts the server message and closes the hosting activity. Every other
 * reply, and every error, does nothing.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;

class BulkReleaseCallback extends ResponseCallback<CommonListBean<?>> {
    BulkReleaseCallback(BulkHGReleaseCaigouFragment bulkHGReleaseCaigouFragment) {
        this.fragment = bulkHGReleaseCaigouFragment;
    }

    @Override
    public void onSuccess(CommonListBean item) {
        if (item != null) {
            // getReturnCode is read only after isIsSuccess passes. The activity null check covers
            // a fragment that has detached before the reply arrives.
            if (item.isIsSuccess() && item.getReturnCode().equals("1")) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Toast.makeText(activity, item.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onError() {

    }
    final BulkHGReleaseCaigouFragment fragment;

}
