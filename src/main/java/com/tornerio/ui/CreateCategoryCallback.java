/*
 * Handles the reply to a create-category request on the product category screen. Only a response
 * whose ReturnCode is "1" counts as success, which reloads the data through initData and sets
 * hasChanged. Any other reply, including null, shows a failure toast, and a request error shows
 * the timeout string.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CreateCategoryCallback extends ResponseCallback<CommonResponse> {
    final ProductCategoryActivity productCategoryActivity;

    CreateCategoryCallback(ProductCategoryActivity productCategoryActivity) {
        this.productCategoryActivity = productCategoryActivity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // The null check comes first, and the constant-first equals also tolerates a null
        // ReturnCode.
        if (response != null && "1".equals(response.ReturnCode)) {
            Toast.makeText(productCategoryActivity.mContext, "创建分类成功", Toast.LENGTH_SHORT).show();
            productCategoryActivity.initData();
            // hasChanged is set only after a confirmed creation, so it records that the category
            // list was really modified.
            productCategoryActivity.hasChanged = true;
        } else {
            Toast.makeText(productCategoryActivity.mContext, "创建分类失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(productCategoryActivity.mContext, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
