/*
 * Applies a page of logistics companies to the ship list. Page 1 clears the old rows, hides the
 * empty stub, resets the recycler's previous total and ends any pull-to-refresh. Each non-empty
 * page is appended, and its size decides whether more pages may follow. An empty or missing page
 * marks no more data and, on page 1, inflates the empty view.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.LogisticsCompanyResponse;
import com.tornerio.utils.ResponseCallback;

import java.util.List;

class ZMFindShipCallback extends ResponseCallback<LogisticsCompanyResponse> {
    final ZMFindShipActivity activity;
    ZMFindShipCallback(ZMFindShipActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(LogisticsCompanyResponse result) {
        if (result != null && result.getTypes() != null && result.getTypes().getData() != null && result.getTypes().getData().size() > 0) {
            List<LogisticsCompanyResponse.TypesBean.DataBean> shipDetailBeans = result.getTypes().getData();
            if (activity.pageIndex == 1) {
                activity.ships.clear();
                activity.emptyViewStub.setVisibility(View.GONE);
                activity.recyclerView.setPreviousTotal(0);
                if(activity.isRefreshing){
                    activity.isRefreshing=false;
                    activity.recyclerView.setCustomHeaderView(null);
                }
            }
            activity.ships.addAll(shipDetailBeans);
            // a full page of 10 means more may follow
            if(shipDetailBeans.size()==10){
                activity.recyclerView.loadMoreComplete();
            }else{
                activity.recyclerView.setNoMore();
            }

            activity.adapter.notifyDataSetChanged();

        } else {
            activity.recyclerView.setNoMore();
            if(activity.pageIndex == 1) {
                activity.inflateView();
            }
        }

    }

    @Override
    public void onError() {
        // Ends both refresh and load-more states without touching data or pageIndex, so the list
        // keeps its rows.
        if(activity.isRefreshing){
            activity.isRefreshing=false;
            activity.recyclerView.setCustomHeaderView(null);
        }
        activity.recyclerView.loadMoreComplete();
    }
}
