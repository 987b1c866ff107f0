/*
 * On a successful response with a non-empty category list, stores that list on HomeActivity and
 * hands a SaveCategoryTask to the activity's executor to persist it. A null, failed or empty
 * response leaves the activity's list untouched, and errors do nothing.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.NewCategoryBean;
import com.tornerio.utils.ResponseCallback;

class CategoryCallback extends ResponseCallback<CommonListBean<CommonTypeBean<NewCategoryBean>>> {
    final HomeActivity activity;

    CategoryCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<NewCategoryBean>> commonListBean) {
        if (commonListBean != null && commonListBean.isIsSuccess() && commonListBean.getTypes() != null && commonListBean.getTypes().getDataList() != null && commonListBean.getTypes().getDataList().size() > 0) {
            // Replaces the whole list, and SaveCategoryTask reads this field when it runs, not
            // when it is submitted.
            activity.categoryList = commonListBean.getTypes().getDataList();
            activity.executor.submit(new SaveCategoryTask(this));
        }
    }

    @Override
    public void onError() {
    }
}
