/*
 * Stores a non-empty electronics brand list from the server reply on HomeActivity, then saves it
 * to the database on the activity's executor through ElectronicsBrandSaveTask. Empty replies and
 * errors change nothing.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.utils.ResponseCallback;

class ElectronicsBrandCallback extends ResponseCallback<CommonListBean<CommonTypeBean<ElectronicsBrandBean>>> {
    final HomeActivity activity;

    ElectronicsBrandCallback(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    public void onSuccess(CommonListBean<CommonTypeBean<ElectronicsBrandBean>> bean) {
        if(bean != null && bean.getTypes() != null && bean.getTypes().getDataList() != null && bean.getTypes().getDataList().size() > 0) {
            // The list is put on the activity before the task is submitted because the task reads
            // it from there.
            this.activity.electronicsList = bean.getTypes().getDataList();
            this.activity.executor.submit(new ElectronicsBrandSaveTask(this));
        }

    }

    public void onError() {
    }
}
