/*
 * Loads one page of withdrawal records into the withdraw detail fragment. Page 1 clears the list
 * and the recycler view's running total, while later pages are appended.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.bean.response.WithdrawDetailResponse;
import com.tornerio.utils.ResponseCallback;

class WithdrawDetailCallback extends ResponseCallback<WithdrawDetailResponse> {

	final  WithdrawDetailFragment withdrawFragment;
	
	WithdrawDetailCallback(WithdrawDetailFragment fragment) {
		this.withdrawFragment = fragment;
	}
	

	@Override
	public void onSuccess(WithdrawDetailResponse object) {
		if (object != null && object.getTypes() != null && object.getTypes().getData()!=null&& object.getTypes().getData().size()>0) {
			// A non-empty page hides the fragment-level top description layout.
			withdrawFragment.topDescLayout.setVisibility(View.GONE);
			if (withdrawFragment.pageIndex == 1) {
				withdrawFragment.dataList.clear();
				// Resetting the previous total to 0 makes the recycler view count loaded items
				// from zero again for the fresh first page.
				withdrawFragment.recyclerView.setPreviousTotal(0);
			}
			withdrawFragment.dataList.addAll(object.getTypes().getData());

			withdrawFragment.adapter.notifyDataSetChanged();
		} else {
			// An empty first page shows the empty message and the top description, then returns
			// before onDataLoaded; an empty later page only reports that it loaded.
			if (withdrawFragment.pageIndex == 1) {
				withdrawFragment.showEmpty("您尚未提现过");
				withdrawFragment.topDescLayout.setVisibility(View.VISIBLE);
				return;
			}
		}
		withdrawFragment.recyclerView.onDataLoaded(withdrawFragment.pageIndex);
	}

	@Override
	public void onError() {
		// On error only a page above 1 is rolled back and reported, for example 3 becomes 2; a
		// failed first page leaves the recycler view unnotified.
		if (withdrawFragment.pageIndex > 1) {
			withdrawFragment.pageIndex--;
			withdrawFragment.recyclerView.onDataLoaded(withdrawFragment.pageIndex);
		}
	}
}
