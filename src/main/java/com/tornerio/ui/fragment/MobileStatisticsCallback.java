/*
 * Handles the response for one page of statistics requested by MobileStatisticsFragment. A
 * non-empty list is appended to the fragment's items and the adapter is refreshed. An empty first
 * page shows the empty view instead. On error the page counter is stepped back, and in every path
 * except the empty first page the recycler view is told which page finished.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.response.MobileStatisticsResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class MobileStatisticsCallback extends ResponseCallback<MobileStatisticsResponse> {
    final MobileStatisticsFragment fragment;
    MobileStatisticsCallback(MobileStatisticsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(MobileStatisticsResponse response) {
        if (response != null && response.getTypes() != null && response.getTypes().getList() != null && response.getTypes().getList().size() > 0) {
            fragment.items.addAll(response.getTypes().getList());
            fragment.adapter.notifyDataSetChanged();
        } else if(fragment.pageIndex == 1){
            fragment.showEmptyView("\u6682\u65e0\u6570\u636e");
            // Returning here skips onDataLoaded, so an empty first page only shows the empty view.
            return;
        }

        fragment.mRvContent.onDataLoaded(fragment.pageIndex);
    }

    @Override
    public void onError() {
        Toast.makeText(MChatApplication.getInstance(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // Example: a failed request with pageIndex 3 moves it back to 2; with pageIndex 1 it stays
        // at 1.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.mRvContent.onDataLoaded(fragment.pageIndex);
    }
}
