/*
 * Click handler bound to one product row of the keyword search list; it copies the row's
 * ProductBean fields into extras and opens ShowNetPagesActivity, using the adapter's fragment as
 * both the intent's context and the starter.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.search.ProductBean;

/**
 * Tap on a product of the keyword search: opens the product's page.
 */
class SearchProductClickListener implements View.OnClickListener {
    final KeywordSearchProductAdapter adapter;
    final ProductBean bean;

    SearchProductClickListener(KeywordSearchProductAdapter adapter, ProductBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getContext(), ShowNetPagesActivity.class);
        intent.putExtra("url", bean.getUrl());
        intent.putExtra("isProductDetail", true);
        intent.putExtra("ProductName", bean.getTitle());
        intent.putExtra("ProductImage", bean.getImageUrl());
        // The id goes as a string built by concatenation, so the receiver reads ShangQingID as
        // text; the price keeps whatever type getPrice returns.
        intent.putExtra("ShangQingID", "" + bean.getID());
        intent.putExtra("ProductPrice", bean.getPrice());
        adapter.fragment.startActivity(intent);
    }
}
