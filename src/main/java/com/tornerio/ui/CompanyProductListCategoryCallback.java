/*
 * Writes the category reply into the productCategories and categoriesLoaded fields of
 * CompanyProductList. A failed request only shows the timeout toast and leaves both fields as they
 * were.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.List;

/**
 * Stores the product categories and marks them loaded. A null response leaves both unchanged.
 */
class CompanyProductListCategoryCallback extends ResponseCallback<List<ProductCategoryResponse>> {
  final CompanyProductList activity;

  CompanyProductListCategoryCallback(CompanyProductList activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    // No retry is made here, and categoriesLoaded is not touched.
    Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(List<ProductCategoryResponse> response) {
    if (response != null) {
      activity.productCategories = response;
      // The flag is set only after the categories are assigned.
      activity.categoriesLoaded=true;
    }
  }
}
