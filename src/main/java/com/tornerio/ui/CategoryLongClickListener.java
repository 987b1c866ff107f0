/*
 * Handles a long press on a category list row by asking the user to confirm deleting that series
 * entry in an InputDialog. The pressed position and the dialog are both stored on the activity.
 * The chosen entry goes to CategoryDialogListener, which receives the dialog's button events.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.dialog.InputDialog;
import com.example.ui.R;

class CategoryLongClickListener implements AdapterView.OnItemLongClickListener {
    final ProductCategoryActivity activity;

    CategoryLongClickListener(ProductCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {

        // Stores the pressed row's position on the activity, in its pageSize field, so the value
        // outlives this call.
        activity.pageSize = position;

        // The adapter's item at the pressed position must be a SeriesListEntity, because the cast
        // fails for any other type.
        final ProductCategoryResponse.TypesEntity.SeriesListEntity sleBean = (ProductCategoryResponse
                .TypesEntity.SeriesListEntity) parent
                .getAdapter().getItem(position);

        activity.pendingDialog = new InputDialog(
                activity.mContext);
        activity.pendingDialog.setListener(
                new CategoryDialogListener(this, sleBean));
        activity.pendingDialog.setTitle(
                R.string.point_out);
        activity.pendingDialog.setPromptText(
                "确认删除该条分类吗？");
        activity.pendingDialog.setButtonTexts(
                activity.mContext.getResources()
                        .getString(R.string.cancel),
                activity.mContext.getResources()
                        .getString(R.string.confirm));
        activity.pendingDialog.show();

        // Returning true marks the long press as consumed, so no ordinary item click follows it.
        return true;
    }
}
