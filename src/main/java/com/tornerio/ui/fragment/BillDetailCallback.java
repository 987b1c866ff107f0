/*
 * Applies one page of bill-detail results to BillDetailFragment. It appends rows, or shows the
 * empty view when the first page comes back empty, and reports the fragment's pageIndex to the
 * recycler view's load-more logic.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.response.BillDetailResponse;
import com.tornerio.utils.ResponseCallback;

class BillDetailCallback extends ResponseCallback<BillDetailResponse> {

    BillDetailCallback(BillDetailFragment billDetailFragment) {
        this.fragment = billDetailFragment;
    }

    @Override
    public void onError() {
        // On failure, a page after the first is rolled back so the next load-more asks for the
        // same index again. Page 1 stays at 1.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }

    @Override
    public void onSuccess(BillDetailResponse response) {
        if (response == null ||
                response.getTypes() == null ||
                response.getTypes().getData() == null ||
                response.getTypes().getData().size() <= 0) {
            // An empty first page shows the empty view and returns without calling onDataLoaded.
            // An empty later page falls through and only reports the page.
            if (fragment.pageIndex == 1) {
                fragment.showEmptyView("暂无账单明细");
                return;
            }
        } else {
            // A first page clears the old rows and resets the recycler's previous-total count
            // before the new rows are appended.
            if (fragment.pageIndex == 1){
                fragment.dataList.clear();
                fragment.recyclerView.setPreviousTotal(0);
            }
            fragment.dataList.addAll(response.getTypes().getData());
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }
    final BillDetailFragment fragment;

}
