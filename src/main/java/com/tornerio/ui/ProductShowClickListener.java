/*
 * Opens the O2O product detail page for one search result in ShowNetPagesActivity. It builds the
 * URL from the product and account ids and passes the product's name, image and ids as extras,
 * using the adapter's search activity as the context.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.ApiUrls;

class ProductShowClickListener implements View.OnClickListener {
    final SearchProductAdapter adapter;
    final Search_ALL_Bean.TypesBean.ProductBean product;

    ProductShowClickListener(SearchProductAdapter adapter, Search_ALL_Bean.TypesBean.ProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.searchActivity, ShowNetPagesActivity.class);
        // The ids are appended as they are, without URL encoding, so they must already be
        // URL-safe.
        String url = ApiUrls.o2oProductDetailUrl + "ProductId=" + product.getProductID() + "&SoleAccountId=" + product.getAccountID() + "&SoleUserId=";
        i.putExtra("url", url);
        i.putExtra("isO2OBulk", true);

        i.putExtra("productName", product.getProductName());
        // Concatenating with an empty string sends AccountID and ShangQingID as String extras
        // whatever the getters' types are.
        i.putExtra("AccountID", "" + product.getAccountID());
        i.putExtra("ProductImage", product.getProductImage());
        i.putExtra("ShangQingID", "" + product.getProductID());

        adapter.searchActivity.startActivity(i);
    }
}
