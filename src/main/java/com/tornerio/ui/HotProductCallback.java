/*
 * Fills the tab bar of HotProductActivity from a column list response: the first tab shows the
 * category name for tab types 0 and 1, the second and third tabs take the first two columns, and
 * the fourth gets a fixed filter label. The columns are kept in the static
 * HotProductActivity.columnList, shared with the activity.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.ColumnsBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Fills the column tabs of HotProductActivity from the loaded column list.
 */
class HotProductCallback extends ResponseCallback<ColumnsBean> {

    final HotProductActivity activity;

    HotProductCallback(HotProductActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onSuccess(ColumnsBean columns) {

        // The static list is emptied first, so a failed or empty response leaves no stale columns
        // behind.
        HotProductActivity.columnList.clear();
        if (activity.tabType == 1 || activity.tabType == 0) {
            activity.firstText.setText(activity.categoryName);
            activity.firstLabel = activity.categoryName;
        }

        activity.fourthText.setText("筛选");

        if (columns.isIsSuccess() && columns.getTypes().getDatalist().size() > 0) {
            HotProductActivity.columnList = columns.getTypes().getDatalist();
            activity.secondLayout.setTag(HotProductActivity.columnList.get(0));
            activity.secondText.setText(HotProductActivity.columnList.get(0).getIndustryColumnName());
            activity.secondLabel = HotProductActivity.columnList.get(0).getIndustryColumnName();
            // With exactly one column the third tab is hidden; with none, both column tabs are
            // hidden below. Each tab's tag holds its column object.
            if (HotProductActivity.columnList.size() > 1) {
                activity.thirdLayout.setTag(HotProductActivity.columnList.get(1));
                activity.thirdText.setText(HotProductActivity.columnList.get(1).getIndustryColumnName());
                activity.thirdLabel = HotProductActivity.columnList.get(1).getIndustryColumnName();


            } else {
                activity.thirdLayout.setVisibility(View.GONE);
            }

        } else {
            activity.secondLayout.setVisibility(View.GONE);
            activity.thirdLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onError() {
    }
}
