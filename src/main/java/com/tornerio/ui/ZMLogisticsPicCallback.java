/*
 * Shows the first image from a picture response in the logistics screen's middle hint view. Before
 * the URL is set, the view's height is scaled to the screen width by the image's aspect ratio.
 */
package com.tornerio.ui;

import android.view.ViewGroup;

import com.tornerio.bean.response.ZMPicResponse;
import com.tornerio.utils.ResponseCallback;

class ZMLogisticsPicCallback extends ResponseCallback<ZMPicResponse> {
    
    final ZMLogisticsActivity activity;
    
        ZMLogisticsPicCallback(ZMLogisticsActivity activity) {
        this.activity = activity;
    }
    
        @Override
    public void onSuccess(ZMPicResponse response) {
        // No success flag is checked here; a null response, types or list, or an empty list,
        // leaves the view as it is.
        if (response == null || response.getTypes() == null
                || response.getTypes().getDataList() == null
                || response.getTypes().getDataList().size() <= 0) return;
        ZMPicResponse.TypesBean.DataListBean dataListBean =
                response.getTypes().getDataList().get(0);
        ViewGroup.LayoutParams layoutParams = activity.middleHint.getLayoutParams();
        // Height keeps the ratio; for example, width 1080 with a 750x300 image gives 432. A width
        // of 0 (or none given) leaves the layout's own height.
        if (dataListBean.getImageWidth() > 0) {
            // Multiplying before the integer division keeps the rounding loss small.
            layoutParams.height = activity.screenWidth * dataListBean.getImageHeight()
                    / dataListBean.getImageWidth();
            activity.middleHint.setLayoutParams(layoutParams);
        }
        activity.middleHint.setImageUrl(dataListBean.getImgUrl());
    }

    @Override
    public void onError() {

    }
}
