/*
 * Receives the big series list for the select-or-add category screen, stores it on the activity
 * and has the activity redraw its big list. A null response, a response that is not successful, or
 * one without a list changes nothing.
 */
package com.tornerio.ui;

import com.tornerio.bean.ProductSeriseBean;
import com.tornerio.utils.ResponseCallback;

class ProductBigSeriesCallback extends ResponseCallback<ProductSeriseBean> {
    final SelecltOrAddCategoryActivity activity;

    ProductBigSeriesCallback(SelecltOrAddCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductSeriseBean serise) {
        // When isIsSuccess is false, bigSeriesList keeps its previous contents and nothing is
        // redrawn.
        if(serise != null && serise.isIsSuccess()){
            if(serise.getTypes() != null && serise.getTypes().getList() != null){
                // The activity now refers to the response's own list object.
                activity.bigSeriesList = serise.getTypes().getList();
                // The progress dialog is only dismissed here for an empty list; for a non-empty
                // list it stays open for refreshBigList.
                if(activity.bigSeriesList.size() == 0 && activity.progressDialog != null && activity.progressDialog.isShowing()){
                    activity.progressDialog.dismiss();
                }
                activity.refreshBigList();
            }
        }
    }

    @Override
    public void onError() {
    }
}
