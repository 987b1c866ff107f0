/*
 * Applies a page of delegate orders to the activity's list. It dismisses the loading dialog, then
 * replaces or appends rows and switches between the list and the empty layout. The activity's
 * loadingMore flag and pageIndex decide between replacing and appending, and between keeping rows
 * and showing the empty layout. The recycler view is told the page finished in every outcome.
 */
package com.tornerio.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.DelegateBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class DelegateOrderCallback extends ResponseCallback<DelegateBean> {

    final ExihibitionDelegateOrderActivity activity;

    DelegateOrderCallback(ExihibitionDelegateOrderActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(DelegateBean result) {
        Log.i("getResult",String.valueOf(result != null && result.isIsSuccess()));
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if (result != null && result.isIsSuccess() && result.getTypes() != null && result.getTypes().getDataList().size()>0) {
            // Rows are replaced on page 1 or when not loading more, otherwise appended; e.g.
            // loadingMore true with pageIndex 3 appends to the rows already shown.
            if(!activity.loadingMore || activity.pageIndex==1){
                activity.dataList.clear();
            }

            activity.dataList.addAll(result.getTypes().getDataList());
            // A non-empty page was just added, so this check passes and the method returns here.
            if(activity.dataList.size() != 0){
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.onDataLoaded(activity.pageIndex);
                return;
            }
        }else{
            // A failed or empty reply for a later page keeps the rows already shown; only page 1
            // falls through to the empty layout.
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
