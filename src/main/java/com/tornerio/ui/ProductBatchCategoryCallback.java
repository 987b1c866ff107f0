/*
 * Handles the server reply to a batch categorize request from the product manager screen. On
 * success it tears down the dialog, mode and selections before it looks at the result code, so
 * batch mode is left even when the server reports a failure. The category list is reloaded only on
 * ReturnCode "1".
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonPublicResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Finishes a batch categorize call: leaves batch mode on the visible page, then reports the
 * result.
 */
class ProductBatchCategoryCallback extends ResponseCallback<CommonPublicResponse> {
    ProductManagerActivity activity;

    ProductBatchCategoryCallback(ProductManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonPublicResponse response) {
        // The dialog is dismissed and nulled first, so it must be non-null when this is called.
        activity.batchDialog.dismiss();
        activity.batchDialog = null;
        // The screen returns to normal product mode before the fragment selections are cleared.
        activity.showProductMode();
        // Only pages 0 and 1 have a selection to clear. Other pages are left as they are.
        switch (activity.currentPage) {
            case 0:
                activity.sellingFragment.deselectAll();
                break;
            case 1:
                activity.underShelfFragment.deselectAll();
                break;
        }
        // Set to false on every success path, whatever ReturnCode says.
        activity.batchMode = false;

        // The category list is refreshed only when ReturnCode is "1". A null response counts as a
        // failure.
        if (response != null && "1".equals(response.ReturnCode)) {
            activity.categoryFragment.loadCategories();
            Toast.makeText(activity.mContext, "分类成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.mContext, "分类失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        // A failed request only shows the timeout text. The dialog stays open and batch mode stays
        // on.
        Toast.makeText(activity.mContext, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
