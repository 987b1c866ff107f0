/*
 * Handles a manufacturer-list reply by storing its list on the HomeActivity as manufactorList and
 * passing the database write to ManufactorSaveTask on the activity's executor. The task reads the
 * list back through this callback.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.ManufactorItemBean;
import com.tornerio.utils.ResponseCallback;

class ManufactorCallback extends ResponseCallback<ManufactorItemBean> {
     ManufactorCallback(HomeActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(ManufactorItemBean response) {
        if (response != null) {
            // A failed reply, a null types object or an empty list keeps the previous list and
            // starts no save. Errors are ignored.
            if (response.isIsSuccess() &&
                    response.getTypes() != null &&
                    response.getTypes().getDataList().size() > 0) {
                activity.manufactorList = response.getTypes().getDataList();
                activity.executor.submit(new ManufactorSaveTask(this));
            }
        }
    }

    @Override
    public void onError() {

    }

    final HomeActivity activity;
}
