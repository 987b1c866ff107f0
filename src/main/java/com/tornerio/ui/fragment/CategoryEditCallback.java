/*
 * Reports the result of a category edit request with a toast; on success it also reloads the
 * categories.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CategoryEditCallback extends ResponseCallback<CommonResponse> {
	final ProductCategoryFragment fragment;

	CategoryEditCallback(ProductCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError() {
		Toast.makeText(fragment.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(CommonResponse object) {
		// A null reply counts as a failure, and only ReturnCode "1" counts as success.
		if (object == null || !"1".equals(object.ReturnCode)) {
			Toast.makeText(fragment.activity, "修改分类失败", Toast.LENGTH_SHORT).show();
			return;
		} else {
			Toast.makeText(fragment.activity, "修改分类成功", Toast.LENGTH_SHORT).show();
			fragment.loadCategories();
			// On success the adapter's category id is reset to empty.
			fragment.adapter.setCategoryId("");
			return;
		}
	}
}
