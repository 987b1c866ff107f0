package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.InquiryOfferInfoBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Fills the inquiry info list and builds the header only when the response succeeded and carries data;
 * anything else shows the empty view. Errors are ignored.
 */
class InquiryOfferInfoCallback extends ResponseCallback<InquiryOfferInfoBean> {

    final InquiryOfferDetialActivity activity;

    InquiryOfferInfoCallback(InquiryOfferDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final InquiryOfferInfoBean list) {
        if (list != null && list.isIsSuccess()
                && list.getTypes() != null && list.getTypes().getData() != null && list.getTypes().getData().size() > 0) {
            activity.infoList.clear();
            activity.infoList.addAll(list.getTypes().getData());
            activity.initHeader();
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
    }
}
