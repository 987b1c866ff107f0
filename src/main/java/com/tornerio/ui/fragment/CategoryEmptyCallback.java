/*
 * Response handler for the category fragment that discards both success and failure, so a request
 * sent with it changes nothing on screen.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class CategoryEmptyCallback extends ResponseCallback<CommonResponse> {
	final ProductCategoryFragment fragment;

	CategoryEmptyCallback(ProductCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError() {
	}

	@Override
	public void onSuccess(CommonResponse object) {
	}
}
