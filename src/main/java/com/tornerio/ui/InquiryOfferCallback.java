/*
 * Fills InquiryOfferDetialActivity's offer list from a quotation response and tells the list view
 * whether loading ended with data or came back empty.
 */
package com.tornerio.ui;

import com.tornerio.bean.QuotatiOfferBean;
import com.tornerio.utils.ResponseCallback;

// 获取报价信息
class InquiryOfferCallback extends ResponseCallback<QuotatiOfferBean> {
    private final InquiryOfferDetialActivity activity;

    InquiryOfferCallback(InquiryOfferDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuotatiOfferBean result) {
        // Clearing first means each response replaces the earlier offers instead of adding to
        // them.
        if (activity.offerList != null && activity.offerList.size() > 0) {
            activity.offerList.clear();
        }
        if (result != null && result.isIsSuccess()
                && result.getTypes() != null && result.getTypes().getData() != null && result.getTypes().getData().size() > 0) {
            activity.offerList.addAll(result.getTypes().getData());
            activity.initListView();
            activity.offerdetialListview.notifyLoadFinish();

        } else {

            // An existing adapter is refreshed so the cleared list stops showing old offers.
            if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
            activity.offerdetialListview.notifyLoadEmpty();

        }
    }

    /**
     * On error the list and the list view are left as they were.
     */
    @Override
    public void onError() {
    }
}
