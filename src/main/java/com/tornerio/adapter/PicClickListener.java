/*
 * Decides what a tapped picture in a PicAdapter opens, based on the adapter's type. Type 7 opens
 * ImagePagerActivity over all the adapter's items at this position. For any other type, an empty
 * url does nothing, and otherwise ShowNetPagesActivity opens with a URL built from the fields
 * captured at construction.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.ImagePagerActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

class PicClickListener implements View.OnClickListener {
	final PicAdapter this_obj;
	final int position_variable;

	final String url;
	final int productId;
	final int accountId;
	final String productName;

	PicClickListener(PicAdapter this_obj, int position_variable, String url,
                     int productId, int accountId, String productName) {
		this.this_obj = this_obj;
		this.position_variable = position_variable;
		this.url = url;
		this.productId = productId;
		this.accountId = accountId;
		this.productName = productName;
	}

	@Override
	public void onClick(View v) {
        Intent intent;
		if (this_obj.type == 7) {
			intent = new Intent(this_obj.context, ImagePagerActivity.class);
			// The items are cast to ArrayList<String>, so for type 7 the adapter's list must be an
			// ArrayList of image strings.
			intent.putExtra("imageList", (ArrayList<String>) this_obj.items);
			intent.putExtra("imagePosition", this.position_variable);
		} else if(StringUtils.isEmpty(url)) {
			return;
		}else {
			intent = new Intent(this_obj.context,
					ShowNetPagesActivity.class);
			if (this_obj.type == 5) {
				// For type 5, the sign of productId picks the page: a positive id builds the O2O
				// detail URL, for example id 12 with account 3 gives
				// ProductId=12&SoleAccountId=3&SoleUserId=, plus product extras; a negative id
				// opens url as is; zero opens nothing.
				if (productId > 0) {
					intent.putExtra("url", ApiUrls.o2oProductDetailUrl + "ProductId="
							+ this.productId + "&SoleAccountId=" + accountId
							+ "&SoleUserId=");
					intent.putExtra("isO2OBulk", true);
					intent.putExtra("productName", productName);
					intent.putExtra("AccountID", accountId + "");
					intent.putExtra("ProductImage", this_obj.picUrl);
					intent.putExtra("ShangQingID", productId + "");
				} else if (productId < 0) {

					intent.putExtra("url", this.url);
				}else{
					return;
				}
			} else {
				intent.putExtra("title", productName);
				String fullUrl;
				if (this.url.contains("?")) {
					fullUrl = this.url
							+ "&UserCustomerId="
							+ (MChatApplication.getInstance().isLogin ? CurrentUser
									.getInstance().userCustomerId : "");
				} else {
					fullUrl = this.url
							+ "?UserCustomerId="
							+ (MChatApplication.getInstance().isLogin ? CurrentUser
									.getInstance().userCustomerId : "");
				}
				// The scheme is prefixed only when missing; the startsWith check also accepts
				// https URLs.
				if (!fullUrl.startsWith("http")) {
					fullUrl = "http://" + fullUrl;
				}
				intent.putExtra("url", fullUrl);
			}

		}

		this_obj.context.startActivity(intent);
	}
}
