/*
 * Logs the outcome of a supply-chain request under the tag "msg" and leaves the activity unchanged
 * in both cases.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;

class SupplyChainCallback extends ResponseCallback<CommonResponse> {
    final NewSupplyChainActivity activity;

    SupplyChainCallback(NewSupplyChainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // Logs the response's toString output after a marker prefix.
        Logger.log("msg", ">>>>>>>>>===" + response.toString());
    }

    @Override
    public void onError() {
        Logger.log("msg", ">>>>>>>>>===error");
    }
}
