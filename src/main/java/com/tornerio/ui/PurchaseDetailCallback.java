/*
 * Takes the purchase detail reply and, when it reports success and holds at least one detail,
 * stores that detail on the activity and fills the page from it.
 */
package com.tornerio.ui;

import com.tornerio.bean.PurchaseDetailBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Request callback for the purchase detail page. On success, binds the detail to the fields.
 */
class PurchaseDetailCallback extends ResponseCallback<PurchaseDetailBean> {

    private final PurchaseDetailsActivity activity;

    PurchaseDetailCallback(PurchaseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PurchaseDetailBean t) {
        if (t != null && t.isIsSuccess()) {
            if (t != null && t.getTypes() != null && t.getTypes().getDetail() != null
                    && t.getTypes().getDetail().size() > 0) {
                // Only index 0 is used and any further details are ignored; a failed or empty
                // reply leaves the page as it was.
                activity.detailBean = t.getTypes().getDetail().get(0);
                activity.fillData();
            }
        }
    }

    @Override
    public void onError() {

    }
}
