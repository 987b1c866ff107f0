/*
 * Button handler for the product-series delete dialog. The left button closes the dialog. The
 * right button reads the series id from the view's tag, records it on the adapter as
 * editedSeriesId, and has the adapter send the delete request.
 */
package com.tornerio.adapter;

import android.view.View;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;

/**
 * 删除
 */
class ProductSeriesDialogListener implements InputDialog.ButtonClickListener {

    final ProductCategoryAdapter owner;
    final View view;

    ProductSeriesDialogListener(ProductCategoryAdapter productCategoryAdapter, View view) {
        super();
        this.owner = productCategoryAdapter;
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        owner.deleteDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // 右侧，删除
        String id = (String) view.getTag(R.id.product_series_id);
        owner.editedSeriesId = id;
        // Parameters are appended with "&", so for id "7" the URL is catDelUrl followed by
        // "&cat_id=7&uid=" and the current user's customer id.
        String str = ApiUrls.catDelUrl + "&cat_id="
                + id + "&uid=" + CurrentUser.getInstance().userCustomerId;
        owner.deleteCategory(str);

    }
}
