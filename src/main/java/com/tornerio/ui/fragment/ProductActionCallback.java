/*
 * Completes a product action started from ProductSellingFragment. Both outcomes dismiss the
 * confirm dialog, if there is one, and the adapter's dialog.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ProductActionCallback extends ResponseCallback<CommonResponse> {
    final ProductSellingFragment fragment;

    ProductActionCallback(ProductSellingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        // A failed request only shows the timeout toast; the list stays as it is.
        Toast.makeText(fragment.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog.dismiss();
        }
        fragment.adapter.dismissDialog();
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog.dismiss();
        }
        fragment.adapter.dismissDialog();
        // Only ReturnCode "1" reloads: the activity enters edit mode, paging resets to page 1 with
        // loadingMore cleared, and loadList fetches the first page again.
        if (commonResponse != null && "1".equals(commonResponse.ReturnCode)) {
            fragment.activity.editMode = true;
            fragment.pageIndex = 1;
            fragment.loadingMore = false;
            fragment.loadList();
        }
    }
}
