/*
 * Caches the port type data. When the parsed reply holds a non-empty types data list, the raw JSON
 * string is saved through AssetJsonReader under the name "PortData". A null or empty reply leaves
 * any earlier save untouched.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.PortResponse;
import com.tornerio.utils.ResultCallback;

import com.tornerio.utils.AssetJsonReader;

class HomeFindProductTypesCallback extends ResultCallback<PortResponse> {
    final HomeFindProductFragment fragment;

    HomeFindProductTypesCallback(HomeFindProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onResult(PortResponse response, String jsonStr) {
        if (response != null && response.getTypes() != null && response.getTypes().getData() != null && response.getTypes().getData().size() > 0) {
            AssetJsonReader.saveJson(jsonStr, "PortData");
        }
    }
}
