/*
 * Handles the server's reply to deleting a product category in ProductCategoryActivity. A reply
 * counts as success only when IsSuccess is true and Content parses to a positive integer. On
 * success it closes the pending dialog, removes the row, redraws the list, reloads the data, shows
 * a toast and sets hasChanged. Any other reply shows a failure toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class DeleteCategoryCallback extends ResponseCallback<CommonResponse>{
    final ProductCategoryActivity activity;
    DeleteCategoryCallback(ProductCategoryActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(CommonResponse t) {
        if (null == t) {
            return;
        }
        // Stays -1 when Content is null or not a number, so such a reply falls to the failure
        // branch even if IsSuccess is true.
        int value = -1;
        try {
            value = Integer.valueOf(t.Content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (t.IsSuccess && value>0) {
            activity.dismissPendingDialog();
            if (activity.seriesList.size() > 0) {
                // pageSize holds the long-pressed row's position (CategoryLongClickListener), the
                // row just deleted.
                activity.seriesList.remove(activity.pageSize);
                activity.categoryAdapter
                        .notifyDataSetChanged();
            }

            activity.initData();
            Toast.makeText(activity.mContext, "删除该商品分类成功",
                    Toast.LENGTH_SHORT).show();
            activity.hasChanged=true;
        } else {
            Toast.makeText(activity.mContext, "删除该商品分类失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty, so a transport error shows no toast and leaves the pending dialog as it is.
     */
    @Override
    public void onError() {

    }
}
