/*
 * Applies one page of search statistics to the fragment. A non-empty page is appended to the
 * fragment's items and the adapter is refreshed. An empty first page shows the empty hint instead.
 * Every path except the empty first page reports the current pageIndex to the recycler view, and
 * failures step the page back by one first.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.response.SearchStatisticsResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class SearchStatisticsCallback extends ResponseCallback<SearchStatisticsResponse> {
    final SearchStatisticsFragment fragment;

    SearchStatisticsCallback(SearchStatisticsFragment searchStatisticsFragment) {
        this.fragment = searchStatisticsFragment;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(SearchStatisticsResponse searchStatisticsResponse) {
        if (searchStatisticsResponse != null && searchStatisticsResponse.getTypes() != null && searchStatisticsResponse.getTypes().getList() != null && searchStatisticsResponse.getTypes().getList().size() > 0) {
            this.fragment.items.addAll(searchStatisticsResponse.getTypes().getList());
            this.fragment.adapter.refreshData();
        } else if (this.fragment.pageIndex == 1) {
            this.fragment.showEmpty("暂无数据");
            return;
        }
        this.fragment.mRvContent.onDataLoaded(this.fragment.pageIndex);
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        // The application instance is the context, so the toast works even when the fragment is
        // detached.
        Toast.makeText(MChatApplication.getInstance(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // Steps back the page number, with page 1 as the floor, before reporting it.
        if (this.fragment.pageIndex > 1) {
            this.fragment.pageIndex--;
        }
        this.fragment.mRvContent.onDataLoaded(this.fragment.pageIndex);
    }
}
