/*
 * Loads pages of supply orders into the activity's list and switches between the list and an empty
 * view. A good page replaces the list on first load or on a refresh and is appended while loading
 * more. The recycler view is told the page finished on every path, and on error a toast is also
 * shown.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.SupplyBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ExhibitionSupplyOrderCallback extends ResponseCallback<SupplyBean> {
    
    final ExihibitionSupplyOrderActivity activity;
    
        ExhibitionSupplyOrderCallback(ExihibitionSupplyOrderActivity activity) {
        this.activity = activity;
    }
    
        @Override
    public void onSuccess(SupplyBean response) {
        if (response !=null && response.isIsSuccess() && response.getTypes() != null && response.getTypes().getDataList().size() > 0) {
            // Page 1 or a request that is not loading more clears the list first, while page 3
            // during load-more is added after pages 1 and 2.
            if (!activity.isLoadingMore || activity.pageIndex==1) {
                activity.orderList.clear();
            }
            activity.orderList.addAll(response.getTypes().getDataList());
            if (activity.orderList.size() != 0) {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.onDataLoaded(activity.pageIndex);
                return;
            }
        }else {
            // A failed or empty later page keeps what is already shown; only a failed first page
            // falls through to the empty view.
            activity.recyclerView.onDataLoaded(activity.pageIndex);
            if (activity.pageIndex != 1) {
                return;
            }
        }
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
        activity.recyclerView.onDataLoaded(activity.pageIndex);
        Toast.makeText(activity,R.string.connect_timeout_text,Toast.LENGTH_SHORT).show();
    }
}
