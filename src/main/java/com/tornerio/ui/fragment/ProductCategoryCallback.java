/*
 * Fills the product category fragment from a category reply. It dismisses the loading dialog,
 * replaces the category list, and shows either the list or the empty layout. A failed request
 * dismisses the dialog and shows a timeout toast.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.WShopProductCategoryResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class  ProductCategoryCallback extends ResponseCallback<WShopProductCategoryResponse> {
	final ProductCategoryFragment fragment;

	ProductCategoryCallback(ProductCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(WShopProductCategoryResponse object) {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		// A null reply only dismisses the dialog and leaves the views as they were.
		if (object != null) {
			if (object.getTypes() != null) {
				fragment.categories.clear();
				fragment.categories.addAll(object.getTypes());
				// A non-empty list shows the list view and returns early; null types or an empty
				// list fall through to the empty layout.
				if (fragment.categories.size() != 0) {
					fragment.listView.setVisibility(View.VISIBLE);
					fragment.emptyLayout.setVisibility(View.GONE);
					fragment.adapter.notifyDataSetChanged();
					return;
				}
			}
			// When types are null, the old categories are left in memory but the list is hidden.
			fragment.listView.setVisibility(View.GONE);
			fragment.emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError() {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		Toast.makeText(fragment.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
	}
}
