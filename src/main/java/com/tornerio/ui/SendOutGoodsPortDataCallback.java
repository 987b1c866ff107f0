/*
 * Receives the port list for ZMSendOutGoodsActivity: a non-empty reply is cached through
 * AssetJsonReader, stored in the activity's ports field and then shown through buildPortList.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.PortResponse;
import com.tornerio.utils.ResultCallback;

import com.tornerio.utils.AssetJsonReader;

class SendOutGoodsPortDataCallback extends ResultCallback<PortResponse> {

    final ZMSendOutGoodsActivity activity;

     SendOutGoodsPortDataCallback(ZMSendOutGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, leaving whatever ports the activity already has.
     */
    @Override
    public void onFailure() {
    }


    @Override
    public void onResult(PortResponse response, String strduankou) {
        // A null or empty port list is ignored, so nothing is cached and the existing ports stay
        // in place.
        if (response == null || response.getTypes() == null || response.getTypes().getData() == null
                || response.getTypes().getData().size() <= 0) {
            return;
        }

        // The raw response string is cached under "PortData" before the parsed list is applied.
        AssetJsonReader.cacheJson(strduankou, "PortData");

        activity.ports = response.getTypes().getData();
        activity.buildPortList();
    }
}
