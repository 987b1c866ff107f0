/*
 * Handles the reply to publishing a bulk SL purchase request: on success with ReturnCode "1",
 * while the fragment is still attached, it toasts the server message and finishes the activity.
 * Other replies and errors change nothing.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;

class SlReleaseCaigouCallback extends ResponseCallback<CommonListBean<?>> {
    final BulkSLReleaseCaigouFragment fragment;

    SlReleaseCaigouCallback(BulkSLReleaseCaigouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(CommonListBean commonListBean) {
        if (commonListBean != null && commonListBean.isIsSuccess() && commonListBean.getReturnCode().equals("1") && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), commonListBean.getMessage().toString(), Toast.LENGTH_SHORT).show();
            fragment.getActivity().finish();
        }

    }
}
