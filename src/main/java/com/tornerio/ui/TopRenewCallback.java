/*
 * Passes renewal data to the product top-renew activity for binding, but only when the response
 * holds a non-empty list. Errors are ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.product.NewTopRenewBean;
import com.tornerio.utils.ResponseCallback;

class TopRenewCallback extends ResponseCallback<NewTopRenewBean> {
    final NewProductATopRenewActivity activity;

    TopRenewCallback(NewProductATopRenewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NewTopRenewBean response) {
        // Each step is null-checked, so a failed, empty or partial response leaves the screen as
        // it is.
        if (response != null && response.isIsSuccess() && response.getTypes() != null && response.getTypes().getList() != null && response.getTypes().getList().size() > 0) {
            this.activity.bindData(response.getTypes());
        }
    }

    @Override
    public void onError() {
    }
}
