/*
 * Receives the reply to the request started by ProductCategoryDialog.loadCategories. On success it
 * replaces the dialog's category rows and refreshes the adapter; on error it shows a timeout
 * toast.
 */
package com.tornerio.dialog;

import android.widget.Toast;

import com.tornerio.bean.response.WShopProductCategoryResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CategoryRequestCallback extends ResponseCallback<WShopProductCategoryResponse> {
    final ProductCategoryDialog dialog;

    CategoryRequestCallback(ProductCategoryDialog owner) {
        dialog = owner;
    }

    public void onSuccess(WShopProductCategoryResponse response) {
        // A null response or a null type list leaves the rows already shown unchanged.
        if (response != null && response.getTypes() != null) {
            // The same list instance is cleared and refilled because the adapter reads the
            // dialog's categories field directly.
            dialog.categories.clear();
            dialog.categories.addAll(response.getTypes());
            dialog.adapter.notifyDataSetChanged();
        }

    }

    public void onError() {
        Toast.makeText(dialog.context, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
