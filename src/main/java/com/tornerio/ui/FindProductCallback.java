/*
 * Receives the area list for HomeFindProductFragment. A successful, non-empty result is stored in
 * fragment.areaList, and an AreaSaveTask wrapping this callback is submitted to the fragment's
 * executor. Errors and empty results change nothing.
 */
package com.tornerio.ui;

import com.tornerio.bean.AreaSLItemBean;
import com.tornerio.utils.ResponseCallback;

class FindProductCallback extends ResponseCallback<AreaSLItemBean> {
    final HomeFindProductFragment fragment;

    FindProductCallback(HomeFindProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AreaSLItemBean areaSLItemBean) {
        if (null != areaSLItemBean && areaSLItemBean.isIsSuccess()
                && null != areaSLItemBean.getTypes()
                && areaSLItemBean.getTypes().getDataList().size() > 0) {
            // areaList is assigned before the task is submitted, so the list is already in place
            // when the task is created.
            fragment.areaList = areaSLItemBean.getTypes().getDataList();
            fragment.executor.submit(new AreaSaveTask(this));
        }
    }

    @Override
    public void onError() {
    }
}
