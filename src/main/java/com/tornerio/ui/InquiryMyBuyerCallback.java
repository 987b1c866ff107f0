/*
 * Finishes one page load of the buyer list, and the loading dialog is dismissed first in every
 * outcome. A non-empty page is appended to buyerList and reported to the recycler view with the
 * current page index. An empty or failed page just ends the load.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.InquiryMyBuyerBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class InquiryMyBuyerCallback extends ResponseCallback<InquiryMyBuyerBean> {
	final InquiryMyBuyerActivity activity;
	InquiryMyBuyerCallback(InquiryMyBuyerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(InquiryMyBuyerBean o) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		if (o != null &&o.isIsSuccess() && o.getTypes() != null
				&& o.getTypes().getData() != null
				&& o.getTypes().getData().size() > 0) {
			activity.buyerList.addAll(o.getTypes().getData());
			activity.setupRecyclerView();
			activity.rlRoot.setVisibility(View.GONE);
			activity.myBuyerRecyclerview.onDataLoaded(activity.pageIndex);
		}else {
			// The empty-state view appears only when no earlier page filled the list, so an empty
			// later page keeps the existing rows visible.
			if (activity.buyerList.isEmpty()) {
				activity.rlRoot.setVisibility(View.VISIBLE);
			}
			activity.myBuyerRecyclerview.onLoadComplete();
		}
	}

	@Override
	public void onError() {
		if (activity.loadingDialog!=null&&activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		// A failed page rolls pageIndex back by one, e.g. 3 to 2, and never below 1.
		if (activity.pageIndex > 1) {
			activity.pageIndex--;
		}
		activity.myBuyerRecyclerview.onLoadComplete();
		Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
	}
}
