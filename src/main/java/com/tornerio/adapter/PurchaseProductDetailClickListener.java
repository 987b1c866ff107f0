/*
 * Click handler that opens ShowNetPagesActivity on the product detail page of one purchase quote.
 * It holds the PurchaseAdapter only to reach its context. The MyPurchaseBaojiaUtil supplies the
 * product id, name and image that fill the intent extras.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.MyPurchaseBaojiaUtil;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;

/** * 监听动作 */ class PurchaseProductDetailClickListener implements View.OnClickListener {

	/**
	 * Its context field both builds the intent and starts the activity.
	 */
	private final PurchaseAdapter holder;
	private final MyPurchaseBaojiaUtil purchase;

    PurchaseProductDetailClickListener(PurchaseAdapter purchaseAdapter, MyPurchaseBaojiaUtil myPurchaseBaojiaUtil) {
		this.holder = purchaseAdapter;
		this.purchase = myPurchaseBaojiaUtil;
	}

	public void onClick(View v) {

		// Opens the product detail web page in an O2O bulk mode; the account and seller fields are
		// sent empty.
		Intent intent = new Intent(holder.context, ShowNetPagesActivity.class);
		intent.putExtra("isProductDetail", true);
		// Sent to ShowNetPagesActivity as a query string built on productDetailUrl. Both
		// SoleAccountId and SoleUserId are left blank.
		intent.putExtra("url", ApiUrls.productDetailUrl + "ProductId="+ purchase.getProductId() + "&SoleAccountId=&SoleUserId=");
		intent.putExtra("isO2OBulk", true);
		intent.putExtra("productName", purchase.getProductName());
		intent.putExtra("AccountID", "");
		intent.putExtra("ProductImage", purchase.getProductImage());
		// The product id is also sent as ShangQingID, turned into text by concatenation with an
		// empty string, so 42 becomes "42".
		intent.putExtra("ShangQingID", ""+purchase.getProductId());
		holder.context.startActivity(intent);
	}
}
