/*
 * Shows the first offer record from an inquiry offer response, only when the response reports
 * success and carries a non-empty data list; errors and empty results leave the screen unchanged.
 */
package com.tornerio.ui;

import com.tornerio.bean.InquiryOfferInfoBean;
import com.tornerio.utils.ResponseCallback;

class InquiryProcessingCallback extends ResponseCallback<InquiryOfferInfoBean> {
    final InquiryProcessingAcitivity activity;

    InquiryProcessingCallback(InquiryProcessingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InquiryOfferInfoBean response) {
        if(response != null && response.isIsSuccess() && response.getTypes() != null && response.getTypes().getData() != null && response.getTypes().getData().size() > 0) {
            activity.showOfferInfo(response.getTypes().getData().get(0));
        }

    }

    @Override
    public void onError() {}
}
