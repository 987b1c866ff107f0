/*
 * Handles an area-list reply by storing its list on the HomeActivity as areaList and handing the
 * database write to AreaListSaveTask on the activity's executor. The task reads the list back
 * through this callback, so areaList is assigned before the task is submitted.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.AreaSLItemBean;
import com.tornerio.utils.ResponseCallback;

 class AreaListCallback extends ResponseCallback<AreaSLItemBean> {
     AreaListCallback(HomeActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(AreaSLItemBean response) {
        if (response != null) {
            // A failed reply, a null types object or an empty list leaves the activity's previous
            // areaList unchanged and saves nothing. onError ignores failures.
            if (response.isIsSuccess()
                    && response.getTypes() != null
                    && response.getTypes().getDataList().size() > 0) {
                activity.areaList = response.getTypes().getDataList();
                activity.executor.submit(new AreaListSaveTask(this));
            }
        }
    }

    @Override
    public void onError() {

    }

    final HomeActivity activity;
}
