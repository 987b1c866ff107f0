/*
 * Applies one page of the window product list reply to the activity. It closes the loading dialog,
 * then adds rows to the shared items list: page 1 replaces the earlier rows and later pages
 * append. It switches between the list and the empty layout and reports the page to the recycler
 * view. The activity's pageIndex must already name the requested page.
 */
package com.tornerio.ui.product;

import android.view.View;

import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class WindowProductListCallback extends ResponseCallback<NewProductManagerBean> {
    final ProductWindowRecommendationActivity activity;
    WindowProductListCallback(ProductWindowRecommendationActivity pb){
        this.activity = pb;
    }


    @Override
    public void onSuccess(NewProductManagerBean newProductManagerBean) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        // Any successful reply that has a list counts, even an empty one. An empty first page
        // therefore clears items and shows the list with zero rows rather than the empty layout.
        if (newProductManagerBean != null && newProductManagerBean.isIsSuccess()
                && newProductManagerBean.getTypes() != null && newProductManagerBean.getTypes().getList() != null) {
            List<NewProductManagerBean.TypesBean.ListBean> listBeans = new ArrayList<>();
            listBeans = newProductManagerBean.getTypes().getList();

            if (activity.pageIndex == 1 && activity.items.size() > 0) {
                activity.items.clear();
            }

            if (listBeans.size() > 0) {
                activity.items.addAll(listBeans);
            }

            activity.custom_empty_layout.setVisibility(View.GONE);
            activity.rvProductwindow.setVisibility(View.VISIBLE);
            activity.llBottomLayout.setVisibility(View.VISIBLE);

            // A null adapter means this is the first data; setRv builds the list over items.
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.setRv();
            }
        } else {
            // Only a null, failed or list-less reply reaches here. On page 1 it shows the empty
            // layout and returns before onDataLoaded; on a later page it keeps the rows and still
            // reports that page.
            if (activity.pageIndex == 1) {
                activity.custom_empty_layout.setVisibility(View.VISIBLE);
                activity.rvProductwindow.setVisibility(View.GONE);
                activity.llBottomLayout.setVisibility(View.GONE);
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

        // A failed later page keeps the rows already shown, steps back a page and ends the load-more state.
        if (activity.pageIndex == 1) {
            activity.custom_empty_layout.setVisibility(View.VISIBLE);
            activity.rvProductwindow.setVisibility(View.GONE);
            activity.llBottomLayout.setVisibility(View.GONE);
        } else {
            activity.rvProductwindow.onDataLoaded(--activity.pageIndex);
        }
    }
}
