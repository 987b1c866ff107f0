/*
 * Handles a category request's CommonResponse: a non-null response always has its Message shown as
 * a long toast. Only a successful one makes the activity reload its big-series list.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class CategoryCallback extends ResponseCallback<CommonResponse> {
	final SelecltOrAddCategoryActivity activity;
	CategoryCallback(SelecltOrAddCategoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(CommonResponse o) {
		if (o != null) {
			Toast.makeText(activity, o.Message, Toast.LENGTH_LONG).show();
		}
		if (o != null && o.IsSuccess) {
			activity.loadBigSeriesList();
		}
	}

	@Override
	public void onError() {
	}
}
