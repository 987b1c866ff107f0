/*
 * Keeps the common list response on the electronics purchase-or-supply activity as listBean,
 * replacing any earlier value, including with null. Nothing is bound to views here, and errors are
 * ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ResponseCallback;

class ElectronicsCommonListCallback extends ResponseCallback<CommonListBean<CommonTypeBean<?>>> {

    final ElectronicsCaiGouOrGongHuoActivity activity;

    ElectronicsCommonListCallback(ElectronicsCaiGouOrGongHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<?>> bean) {
        activity.listBean = bean;
    }

    @Override
    public void onError() {

    }
}
