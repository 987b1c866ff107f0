/*
 * Handles the port list reply for the ship filter screen. A non-empty port list is stored on the
 * activity and grouped by buildPortGroups. A null response, missing data, an empty list or a
 * request error all fall back to requestCityList.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.PortResponse;
import com.tornerio.utils.ResponseCallback;

class PortListCallback extends ResponseCallback<PortResponse> {
    final FindShipFilterActivity activity;

    PortListCallback(FindShipFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PortResponse portResponse) {
        if (portResponse != null && portResponse.getTypes() != null &&
                portResponse.getTypes().getData() != null && portResponse.getTypes().getData().size() > 0) {
            activity.portList = portResponse.getTypes().getData();
            activity.buildPortGroups();
        } else {
            activity.requestCityList();
        }
    }

    @Override
    public void onError() {
        activity.requestCityList();
    }
}
