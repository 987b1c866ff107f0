/*
 * Handles the response to a supply-commodity submission. On a successful response with return code
 * "1", it shows the server message and closes the hosting activity.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;

class SupplyCommodityCallback extends ResponseCallback<CommonListBean<?>> {
    final BulkZGSupplyCommodityFragment fragment;

    SupplyCommodityCallback(BulkZGSupplyCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommonListBean<?> response) {
        if (response != null) {
            if (response.isIsSuccess()) {
                // The screen closes only when the response exists, reports success and has code
                // "1", and the fragment is still attached. Otherwise nothing visible happens.
                if (response.getReturnCode().equals("1") && fragment.getActivity() != null) {
                    //发布成功
                    Toast.makeText(fragment.getActivity(), response.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    fragment.getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onError() {

    }
}
