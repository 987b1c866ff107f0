/*
 * Callback for the category request of CompanyProductList. onError shows the timeout text and
 * makes no further request, while onSuccess continues the sequence.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.List;

/**
 * Stores the fetched product categories, then issues the next request with the product URL prefix
 * and account id.
 */
class CompanyProductCategoryCallback extends ResponseCallback<List<ProductCategoryResponse>> {
    final CompanyProductList activity;

    CompanyProductCategoryCallback(CompanyProductList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {
        Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<ProductCategoryResponse> categories) {
        // A null list leaves the previous categoryList in place and makes no further request.
        if(categories != null) {
            this.activity.categoryList = categories;
            // The argument is productUrlPrefix with accountId appended and no separator, so prefix
            // P and id 12 give "P12". categoryList is already set when this call runs.
            this.activity.loadProductCategories(this.activity.productUrlPrefix + this.activity.accountId);
        }
    }
}
