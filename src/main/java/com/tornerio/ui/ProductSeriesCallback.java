/*
 * Receives the small series of the chosen big series. Both success and error first close the
 * progress dialog if it is showing, so either outcome ends the loading state. The small list is
 * replaced and redrawn only when the response is successful and carries a list.
 */
package com.tornerio.ui;

import com.tornerio.bean.ProductSeriseBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Small series of the selected big series: replaces the small list and redraws it.
 */
class ProductSeriesCallback extends ResponseCallback<ProductSeriseBean> {
    final SelecltOrAddCategoryActivity activity;

    ProductSeriesCallback(SelecltOrAddCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductSeriseBean serise) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // A null or failed response keeps the previous smallSeriesList and skips the redraw.
        if (serise != null && serise.isIsSuccess() && serise.getTypes() != null && serise.getTypes().getList() != null) {
            activity.smallSeriesList = serise.getTypes().getList();
            activity.refreshSmallList();
        }
    }

    @Override
    public void onError() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
