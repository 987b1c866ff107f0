/*
 * Fills ProductCategoryActivity's category list from the server reply, or shows its empty view
 * when the reply has no series; a network error shows a timeout toast. Both paths first stop if
 * the activity is finishing, then dismiss the loading dialog.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ProductCategoryCallback extends ResponseCallback<ProductCategoryResponse> {

    final ProductCategoryActivity activity;

    ProductCategoryCallback(ProductCategoryActivity productcategoryactivity) {
        super();
        activity = productcategoryactivity;
    }

    @Override
    public void onSuccess(ProductCategoryResponse productCategoryResponse) {
        if (activity.isFinishing())// 界面销毁
            return;
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // A null reply, null Types, a null SeriesList or an empty list all count as no data and go
        // to inflateView.
        if (productCategoryResponse == null ||
                productCategoryResponse.Types == null ||
                productCategoryResponse.Types.SeriesList == null ||
                productCategoryResponse.Types.SeriesList.size() <= 0) {// 数据无效
            activity.inflateView();
        } else {// 显示分类
            activity.emptyViewStub.setVisibility(View.GONE);
            // The list is cleared before adding, so a repeated load replaces the categories rather
            // than appending to them.
            activity.seriesList.clear();
            activity.seriesList.addAll(productCategoryResponse.Types.SeriesList);
            activity.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        if (activity.isFinishing())// 界面销毁
            return;
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity.mContext, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
