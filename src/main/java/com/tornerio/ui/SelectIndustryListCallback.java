/*
 * Receives the industry category list for SelectIndustryActivity: a usable reply is stored in the
 * activity's newCategories, and a SaveCategoryTask built with this callback is queued on the
 * activity's executor.
 */
package com.tornerio.ui;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.NewCategoryBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Only a successful, non-empty category list replaces newCategories. Saving runs on the executor,
 * off the calling thread.
 */
class SelectIndustryListCallback extends ResponseCallback<CommonListBean<CommonTypeBean<NewCategoryBean>>> {
    final SelectIndustryActivity activity;

    SelectIndustryListCallback(SelectIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<NewCategoryBean>> list) {
        if (list != null && list.isIsSuccess()) {
            // Each level is null-checked, so a missing types block or an empty data list leaves
            // the previous categories in place and queues no save.
            if (list.getTypes() != null && list.getTypes().getDataList() != null && list.getTypes().getDataList().size() > 0) {
                activity.newCategories = list.getTypes().getDataList();
                activity.executor.submit(new SaveCategoryTask(this));
            }
        }
    }

    /**
     * Failures are silent; the screen keeps whatever categories it already has.
     */
    @Override
    public void onError() {
    }
}
