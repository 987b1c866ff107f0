/*
 * Handles the industry list reply for CategorySeleteActivity; only a successful, non-empty reply
 * moves on, and every other outcome just closes the loading dialog.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.NewCategoryBean;
import com.tornerio.utils.AppThreadPool;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Industry list for CategorySeleteActivity when the local category table is empty: a non-empty
 * list is kept in newCategories and saved off the UI thread (CategorySaveRunnable), which then
 * builds the screen.
 */
class CategorySelectCallback extends ResponseCallback<CommonListBean<CommonTypeBean<NewCategoryBean>>> {
    final CategorySeleteActivity activity;

    CategorySelectCallback(CategorySeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<NewCategoryBean>> list) {
        // A failed flag, a null part or an empty list leaves newCategories as it was and only
        // dismisses the dialog.
        if (list != null && list.isIsSuccess() && list.getTypes() != null && list.getTypes().getDataList() != null
                && list.getTypes().getDataList().size() > 0) {
            activity.newCategories = list.getTypes().getDataList();
            // Saving is submitted to the TL_AtOnce pool so the database write stays off the UI
            // thread; unlike the other paths, this one does not dismiss the loading dialog here.
            AppThreadPool.getPool(AppThreadPool.ENUM_Thread_Level.TL_AtOnce).submit(new CategorySaveRunnable(this));
        } else {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError() {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
