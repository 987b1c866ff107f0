/*
 * Handles the category picture response for the logistics enterprise screen. On success it takes
 * the first entry of the data list and hands it to the activity to bind.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.ZMPicResponse;
import com.tornerio.utils.ResponseCallback;

class AddLogisticsPicCallback extends ResponseCallback<ZMPicResponse> {
    
    final AddLogisticsEnterprisesActivity activity;
    
        AddLogisticsPicCallback(AddLogisticsEnterprisesActivity activity) {
        this.activity = activity;
    }
    
        @Override
    public void onSuccess(ZMPicResponse response) {
        // A null link anywhere, a false success flag or an empty list ends the call quietly, so
        // get(0) below never runs on an empty list.
        if (response == null || !response.isIsSuccess() || response.getTypes() == null
                || response.getTypes().getDataList() == null
                || response.getTypes().getDataList().size() <= 0) return;
        ZMPicResponse.TypesBean.DataListBean dataListBean =
                response.getTypes().getDataList().get(0);
        activity.bindCategoryImage(dataListBean);
    }


    @Override
    public void onError() {

    }
}
