/*
 * Turns the property reply for the chosen category into tag groups on CategorySeleteNextActivity,
 * closing the loading dialog first on every outcome.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CategoryBelongBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Property columns of the chosen category: each row becomes a tag group to pick values from. A
 * category without properties goes straight on with finishWithResult(false).
 */
class CategorySeleteNextCallback extends ResponseCallback<CategoryBelongBean> {
    final CategorySeleteNextActivity activity;

    CategorySeleteNextCallback(CategorySeleteNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CategoryBelongBean result) {
        activity.loadingDialog.dismiss();
        if (result != null && result.isIsSuccess() && result.getRows() != null && result.getRows().size() > 0) {
            for (CategoryBelongBean.RowsEntity row : result.getRows()) {
                // Rows whose option list is null are skipped, so a reply made only of such rows
                // adds nothing and does not call finishWithResult.
                if (row.getProductPropertyOption() != null) {
                    activity.addPropertyGroup(row);
                }
            }
        } else {
            activity.finishWithResult(false);
        }
    }

    @Override
    public void onError() {
        activity.loadingDialog.dismiss();
        // A network error only informs the user; the screen stays open without property groups.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
