/*
 * Handles a tap on a row of the product-category list. It records the tapped position in the
 * owning dialog, redraws the list and passes the row's category id to the dialog's listener.
 */
package com.tornerio.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.response.WShopProductCategoryResponse;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final ProductCategoryDialog dialog;

    CategoryItemClickListener(ProductCategoryDialog owner) {
        dialog = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter compares every row with selectedIndex, so the index must be set before
        // notifyDataSetChanged redraws the rows.
        dialog.selectedIndex = position;
        dialog.adapter.notifyDataSetChanged();
        WShopProductCategoryResponse.TypesBean category = (WShopProductCategoryResponse.TypesBean) parent.getItemAtPosition(position);
        // setListener must have been called before any tap, because the listener is used here
        // without a null check.
        dialog.listener.onCategorySelected(category.getCat_id());
    }
}
