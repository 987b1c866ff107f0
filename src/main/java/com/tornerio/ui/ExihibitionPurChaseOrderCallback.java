/*
 * Applies a page of purchase orders to the activity's order list. Rows are replaced or appended,
 * and the view switches between the list and the empty layout, using isLoadingMore and pageIndex.
 * onSuccess leaves the loading dialog as it is; only onError dismisses it.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.PurchaseBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ExihibitionPurChaseOrderCallback extends ResponseCallback<PurchaseBean> {

    final ExihibitionPurChaseOrderActivity activity;


    ExihibitionPurChaseOrderCallback(ExihibitionPurChaseOrderActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(PurchaseBean result) {

        if (result != null && result.isIsSuccess() && result.getTypes() != null && result.getTypes().getDataList().size()>0) {
            // Rows are replaced on page 1 or when not loading more; e.g. isLoadingMore true with
            // pageIndex 2 appends.
            if(!activity.isLoadingMore || activity.pageIndex==1){
                activity.orderList.clear();
            }

            activity.orderList.addAll(result.getTypes().getDataList());
            // A non-empty page was just added, so this check passes and the method returns.
            if(activity.orderList.size() != 0){
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.onDataLoaded(activity.pageIndex);
                return;
            }
        }else{
            // A failed or empty reply for a later page keeps the current rows; only page 1 shows
            // the empty layout.
            activity.recyclerView.onDataLoaded(activity.pageIndex);
            if(activity.pageIndex != 1) return;
        }


        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);


    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.recyclerView.onDataLoaded(activity.pageIndex);
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }


}
