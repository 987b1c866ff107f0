/*
 * Replaces the contents of the activity's categories list in place with the server reply; a failed
 * request is ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.ICNewsCategoryBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Fills the programme categories (Types.ICNewsCategory) that the filter popup of
 * ElectronicsProgrammeActivtity lists.
 */
class ElectronicsProgrammeCallback extends ResponseCallback<CommonListBean<CommonTypeBean<ICNewsCategoryBean>>> {
    final ElectronicsProgrammeActivtity activity;

    ElectronicsProgrammeCallback(ElectronicsProgrammeActivtity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<ICNewsCategoryBean>> bean) {
        // All three levels must be non-null; otherwise the old categories stay, so a bad reply
        // does not empty the filter.
        if (bean != null && bean.getTypes() != null && bean.getTypes().getICNewsCategory() != null) {
            // clear followed by addAll keeps the same list object, so anything already holding
            // categories sees the new items.
            activity.categories.clear();
            activity.categories.addAll(bean.getTypes().getICNewsCategory());
        }
    }

    @Override
    public void onError() {
    }
}
