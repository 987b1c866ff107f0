/*
 * Handles the server's reply to an action on the window screen. It toasts the reply's message for
 * any non-null reply. On success it reloads the product list from page one and unchecks the batch
 * select icon.
 */
package com.tornerio.ui.product;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.utils.SelectionUtil;

class WindowActionCallback extends ResponseCallback<CommonResponse> {
    final ProductWindowRecommendationActivity activity;
    WindowActionCallback(ProductWindowRecommendationActivity pa){
        this.activity = pa;
    }

    @Override
    public void onSuccess(CommonResponse cr) {
        //操作成功后从第一页刷新列表
        if (cr != null)
            Toast.makeText(activity, cr.Message, Toast.LENGTH_SHORT).show();

        if (cr != null && cr.IsSuccess && cr.ReturnCode.equals("1")) {
            // Resetting to 1 before the request makes the list callback replace the old rows; a
            // failure leaves the list and the icon as they were.
            activity.pageIndex = 1;
            activity.reqProductList();
            SelectionUtil.setCheckImage(false, activity.productWindowBatchAllIcon);
        }
    }

    @Override
    public void onError() {
    }
}
