/*
 * Handles the reply to creating a product category from the product manager screen. ReturnCode "1"
 * shows a success toast, closes the batch dialog if one exists and reloads the categories. Any
 * other reply, null included, shows a failure toast and leaves the dialog open.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ProductCategoryCreateCallback extends ResponseCallback<CommonResponse> {

    final ProductManagerActivity activity;

    ProductCategoryCreateCallback(ProductManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // A network failure shows only the timeout text. The dialog and the lists are left as they
        // are.
        Toast.makeText(activity.mContext, R.string.connect_timeout_text,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (response != null && "1".equals(response.ReturnCode)) {
            Toast.makeText(activity.mContext, "创建分类成功", Toast.LENGTH_SHORT).show();
            if (activity.batchDialog != null) {
                activity.batchDialog.dismiss();
            }
            // Categories are reloaded only after a successful create.
            activity.categoryFragment.loadCategories();
        } else {
            Toast.makeText(activity.mContext, "创建分类失败", Toast.LENGTH_SHORT).show();
        }
    }
}
