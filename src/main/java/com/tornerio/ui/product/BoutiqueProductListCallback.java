/*
 * Applies one page of the boutique product list reply to the activity. It closes the loading
 * dialog, then adds rows to the shared items list: page 1 replaces the earlier rows and later
 * pages append. It switches between the list and the empty layout and reports the page to the
 * recycler view. The activity's pageIndex must already name the requested page, because this
 * callback reads it.
 */
package com.tornerio.ui.product;

import android.view.View;

import com.tornerio.utils.ResponseCallback;

class BoutiqueProductListCallback extends ResponseCallback<com.tornerio.bean.product.NewProductManagerBean> {
    final ProductBoutiqueRecommendationActivity activity;

    BoutiqueProductListCallback(ProductBoutiqueRecommendationActivity pb) {
        activity = pb;
    }

    @Override
    public void onSuccess(com.tornerio.bean.product.NewProductManagerBean newProductManagerBean) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        // Only a reply with at least one row counts as data; a null, failed or empty reply goes to
        // the else branch.
        if (newProductManagerBean != null && newProductManagerBean.isIsSuccess()
                && newProductManagerBean.getTypes() != null && newProductManagerBean.getTypes().getList() != null
                && newProductManagerBean.getTypes().getList().size() > 0) {
            if (activity.pageIndex == 1 && activity.items.size() > 0)
                activity.items.clear();

            activity.rvProductwindow.setVisibility(View.VISIBLE);
            activity.custom_empty_layout.setVisibility(View.GONE);
            activity.llBottomLayout.setVisibility(View.VISIBLE);
            activity.items.addAll(newProductManagerBean.getTypes().getList());
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            } else {
                // A null adapter means this is the first data; setRv builds the list over items.
                activity.setRv();
            }
        } else {
            // An empty first page shows the empty layout and returns without onDataLoaded. An
            // empty later page, say page 3, keeps the rows and still reports page 3 as loaded.
            if (activity.pageIndex == 1) {
                activity.rvProductwindow.setVisibility(View.GONE);
                activity.llBottomLayout.setVisibility(View.GONE);
                activity.custom_empty_layout.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Ends the load for the current page, for example after page 2 has appended its rows.
        activity.rvProductwindow.onDataLoaded(activity.pageIndex);
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        // A failed first page shows the empty layout, while a failed later page keeps the rows
        // already shown, steps back a page and ends the load.
        if (activity.pageIndex == 1) {
            activity.rvProductwindow.setVisibility(View.GONE);
            activity.llBottomLayout.setVisibility(View.GONE);
            activity.custom_empty_layout.setVisibility(View.VISIBLE);
        } else {
            activity.rvProductwindow.onDataLoaded(--activity.pageIndex);
        }
    }
}
