/*
 * Handles the two buttons of an input dialog raised for one product series. The left button
 * dismisses the owner activity's pending dialog. The right button asks that activity to fetch a
 * URL built from the series ID, the current customer ID and the application's user key.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

class CategoryDialogListener implements InputDialog.ButtonClickListener {
    final CategoryLongClickListener owner;
    final ProductCategoryResponse.TypesEntity.SeriesListEntity series;

    CategoryDialogListener(CategoryLongClickListener owner, ProductCategoryResponse.TypesEntity.SeriesListEntity series) {
        this.owner = owner;
        this.series = series;
    }

    @Override
    public void onLeftClick() {
        owner.activity.pendingDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        owner.activity.fetchByUrl(ApiUrls.productSeriesUrl
                + "&ProductSeriesID=" + series.ProductSeriesID
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId
                + "&UserKey=" + MChatApplication.getInstance().UserKey);
    }
}
