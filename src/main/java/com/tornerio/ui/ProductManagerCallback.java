/*
 * Handles the response to a product management request from NewProductManagerActivity. It toasts
 * the server message, and on a successful response with return code "1" it reloads the product
 * list from page 1 and unchecks the batch select-all icon.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.utils.SelectionUtil;

class ProductManagerCallback extends ResponseCallback<CommonResponse> {
    final NewProductManagerActivity activity;

    ProductManagerCallback(NewProductManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse responseContent) {
        // The message toast is shown only for a non-null response.
        if (responseContent != null) {
            Toast.makeText(activity, responseContent.Message, Toast.LENGTH_SHORT).show();
        }
        // IsSuccess and a ReturnCode of "1" are both required; onError does nothing.
        if (responseContent!=null&&responseContent.IsSuccess&&responseContent.ReturnCode.equals("1")) {
            // Resetting the page before loadProducts makes the reload start from the first page.
            activity.pageIndex=1;
            activity.loadProducts();
            SelectionUtil.setCheckImage(false, activity.productBatchAllIcon);
        }
    }

    @Override
    public void onError() {
    }
}
