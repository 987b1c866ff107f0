/*
 * Handles the port list response for ZMSendOutGoodsActivity. A non-empty data list is stored on
 * the activity and built into its port list. A null result, missing types or data, an empty list,
 * or an error all fall back to requestConfig.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.PortResponse;
import com.tornerio.utils.ResponseCallback;

class PortResponseCallback extends ResponseCallback<PortResponse> {
    final ZMSendOutGoodsActivity activity;

    PortResponseCallback(ZMSendOutGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PortResponse result) {
        // Each level is null-checked before the next getter is called, so a partial response falls
        // through to requestConfig instead of throwing.
        if (result != null && result.getTypes() != null
                && result.getTypes().getData() != null
                && result.getTypes().getData().size() > 0) {
            activity.ports = result.getTypes().getData();
            activity.buildPortList();
        } else {
            activity.requestConfig();
        }
    }

    @Override
    public void onError() {
        activity.requestConfig();
    }
}
