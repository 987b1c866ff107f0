/*
 * Opens ShowNetPagesActivity for one product bean through the adapter's fragment, passing the
 * product URL with user parameters appended, its title, image and id.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.search.ProductBean;
import com.tornerio.utils.CommonUtils;

class ProductItemClickListener implements View.OnClickListener {
	final ProductBean bean;
	final KeywordSearchProductAdapter holder;

	ProductItemClickListener(KeywordSearchProductAdapter searchProductAdapter, ProductBean bean) {
		holder = searchProductAdapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.fragment.getContext(), ShowNetPagesActivity.class);
		// A "?" is always inserted, so bean URLs are expected to carry no query string of their
		// own.
		intent.putExtra("url", bean.getUrl() + "?" + CommonUtils.buildUserParams());
		intent.putExtra("productName", bean.getTitle());
		intent.putExtra("ProductImage", bean.getImageUrl());
		intent.putExtra("ShangQingID", "" + bean.getID());
		holder.fragment.startActivity(intent);
	}
}
