/*
 * Broadcast receiver that, on the refresh-product-manage action, adds one to the fragment's
 * product count and shows the new value when the count view exists.
 */
package com.tornerio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProductRefreshReceiver extends BroadcastReceiver {
	final WshopingManageFragment fragment;

	ProductRefreshReceiver(WshopingManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is trimmed before it is compared, and any other action is ignored.
		if (("receiver_refresh_product_manage_data").equals(intent.getAction()
				.trim())) {
			fragment.mode++;
			if(fragment.productNumView != null) {
				fragment.productNumView.setText(String.valueOf(fragment.mode));
			}
		}
	}
}
