/*
 * Handles the server's reply to a supply commodity submission from BulkSLSupplyCommodityFragment.
 * A successful reply with return code "1" shows the returned message as a toast and closes the
 * host activity, while a failed request shows a connect-timeout toast.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * 供应商品提交请求回调
 */
class BulkSLSupplyCommodityCallback extends ResponseCallback<CommonListBean<?>> {
    final BulkSLSupplyCommodityFragment fragment;
    BulkSLSupplyCommodityCallback (BulkSLSupplyCommodityFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(CommonListBean<?> response) {
        // Only ReturnCode "1" counts as success; getReturnCode() being null would throw, and any
        // other code shows nothing.
        if (response != null && response.isIsSuccess() && response.getReturnCode().equals("1") && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(),response.getMessage().toString(),Toast.LENGTH_SHORT).show();
            // Closing the host activity after the toast leaves the submit screen.
            fragment.getActivity().finish();
        }
    }

    /**
     * Every request failure shows the same connect-timeout text whatever the cause, and the screen
     * stays open.
     */
    @Override
    public void onError() {
        Toast.makeText(fragment.getActivity(),R.string.connect_timeout_text,Toast.LENGTH_SHORT).show();
    }
}
