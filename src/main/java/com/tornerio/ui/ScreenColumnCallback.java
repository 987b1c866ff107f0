/*
 * Shows either ScreenActivity's column list or its empty layout, depending on the ColumnItemBean
 * result. A successful non-empty list refreshes the adapter. An empty result or an error dismisses
 * a showing loading dialog and switches to the empty layout.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.ColumnItemBean;
import com.tornerio.utils.ResponseCallback;

class ScreenColumnCallback extends ResponseCallback<ColumnItemBean> {
	final ScreenActivity activity;
	ScreenColumnCallback(ScreenActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(ColumnItemBean o) {

		if (o.isIsSuccess() && o.getTypes().getDatalist().size() > 0) {
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			// dataList is replaced, not appended, so each response shows only its own columns.
			activity.dataList = o.getTypes().getDatalist();
			activity.refreshAdapter();
		} else {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			activity.listView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError() {
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		activity.listView.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
	}
}
