/*
 * Handles the reply to an end-purchase request by toggling three views on the purchase-details
 * activity and toasting the outcome.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class EndPurchaseCallback extends ResponseCallback<CommonResponse> {
    final PurchaseDetailsActivity activity;

    EndPurchaseCallback(PurchaseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // On success the end-purchase button is hidden and the already-ended label shown. On
        // failure the button is visible again and the label hidden. noOwnLayout is hidden in both
        // cases.
        if (response != null && response.IsSuccess && response.ReturnCode.equals("1")) {
            activity.noOwnLayout.setVisibility(View.GONE);
            activity.endPurchaseText.setVisibility(View.GONE);
            activity.alreadyEndText.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "结束采购成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "结束采购失败", Toast.LENGTH_SHORT).show();
            activity.noOwnLayout.setVisibility(View.GONE);
            activity.endPurchaseText.setVisibility(View.VISIBLE);
            activity.alreadyEndText.setVisibility(View.GONE);
        }
    }

    /**
     * A network error only shows the timeout toast and changes no views, so the screen keeps its
     * state from before the request.
     */
    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
