/*
 * Records the shop response on the web activity. shopResponse is replaced only when the response
 * and its types are present. bindPublicAccount is recomputed on every success and is true only
 * when a non-empty Wxname comes back.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.NewWShopResponse;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.util.StringUtils;

class WShopCallback extends ResponseCallback<NewWShopResponse> {

    final WShopWebActivity activity;

    WShopCallback(WShopWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NewWShopResponse response) {
        if (response != null && response.getTypes() != null) {
            activity.shopResponse = response;
        }

        // Unlike shopResponse, this flag drops to false on a null or typeless response, so the two
        // can disagree afterwards.
        activity.bindPublicAccount = response != null && response.getTypes() != null && StringUtils.isNotEmpty(response.getTypes().getWxname());
    }

    @Override
    public void onError() {

    }
}
