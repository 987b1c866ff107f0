/*
 * Raises the product count of one series in ProductCategoryActivity when a
 * "receiver_refresh_product_manage_data" broadcast arrives while the activity's isLoading flag is
 * set.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvanix.ichat.util.StringUtils;

class ProductRefreshReceiver extends BroadcastReceiver {
		final ProductCategoryActivity activity;

		ProductRefreshReceiver(ProductCategoryActivity productCategoryActivity) {
			super();
			this.activity = productCategoryActivity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			// getAction() must be non-null here, or trim() throws before the emptiness check.
			String action = intent.getAction().trim();
			if (StringUtils.isEmpty(action)) {
				return;
			}
			if ("receiver_refresh_product_manage_data".equals(action) && activity.isLoading) {//刷新商品数
				activity.hasChanged = true;
				activity.isLoading = false;
				// The count is a numeric string increased by one, for example "7" becomes "8".
				// pageIndex selects the series. Clearing isLoading above makes later broadcasts do
				// nothing until the activity sets it again.
				activity.seriesList.get(activity.pageIndex).SeriesProductNum = (Integer.parseInt(activity.seriesList.get(activity
						.pageIndex).SeriesProductNum) + 1) + "";
				activity.categoryAdapter.notifyDataSetChanged();
			}
		}
	}
