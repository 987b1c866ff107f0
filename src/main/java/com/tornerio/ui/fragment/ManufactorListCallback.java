/*
 * Receives the manufacturer list response and, when it contains entries, submits a
 * ManufactorListSaveTask with them to the fragment's executor for database storage; errors are
 * ignored.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.ManufactorItemBean;
import com.tornerio.utils.ResponseCallback;

import java.util.List;

/**
 * 厂商列表请求结果回调
 */
class ManufactorListCallback extends ResponseCallback<ManufactorItemBean> {
    final BulkSLReleaseCaigouFragment fragment;
    ManufactorListCallback (BulkSLReleaseCaigouFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(ManufactorItemBean result) {

        // A failed flag, missing types or an empty list returns without saving anything.
        if (result == null || ! result.isIsSuccess()
                || result.getTypes() == null ||
                         result.getTypes().getDataList().size() <= 0) {
            return;
        }
        // The raw List is passed to the save task as it is.
        final List manufactors = result.getTypes().getDataList();
        //通过线程池存入数据库
        fragment.executor.submit(new ManufactorListSaveTask(this, manufactors));
    }

    @Override
    public void onError() {

    }


}
