/*
 * Opens ShowNetPagesActivity for the tapped product, passing a detail URL, the product name, image
 * and ids, and the isO2OBulk flag; position indexes dataList directly, so list rows must line up
 * with dataList.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;

class IndustryItemClickListener implements AdapterView.OnItemClickListener {
	final SelectBottomItemIndustryActivity activity;

	IndustryItemClickListener(SelectBottomItemIndustryActivity industryActivity) {
		activity = industryActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
		Intent intent = new Intent(activity.mContext, ShowNetPagesActivity.class);
		// For product 12 in account 5 the URL ends "ProductId=12&SoleAccountId=5&SoleUserId=",
		// with the user id left empty.
		intent.putExtra("url", ApiUrls.productDetailUrl + "ProductId=" + activity.dataList.get(position).getProductID() + "&SoleAccountId=" + activity.dataList.get(position).getAccountID() + "&SoleUserId=");
		intent.putExtra("isO2OBulk", true);
		intent.putExtra("productName", activity.dataList.get(position).getProductName());
		// Prefixing "" turns the ids into String extras whatever their type.
		intent.putExtra("AccountID", "" + activity.dataList.get(position).getAccountID());
		intent.putExtra("ProductImage", activity.dataList.get(position).getProductImage());
		intent.putExtra("ShangQingID", "" + activity.dataList.get(position).getProductID());
		activity.startActivity(intent);
		Logger.log("msg", ">>>>>>>>>>>shangQingID===" + activity.dataList.get(position).getProductID());

	}
}
