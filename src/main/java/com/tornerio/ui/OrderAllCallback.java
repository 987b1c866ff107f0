/*
 * String-result ResponseCallback holding its OrderManagementAllFragment; its success and error
 * handlers leave the fragment unchanged.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class OrderAllCallback extends ResponseCallback<String> {
	final OrderManagementAllFragment fragment;
	OrderAllCallback(OrderManagementAllFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String o) {

	}

	@Override
	public void onError() {
	}
}
