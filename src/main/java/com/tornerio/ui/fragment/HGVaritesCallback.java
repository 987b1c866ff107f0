/*
 * On a successful response with a non-empty list, appends the varieties to HomeActivity's list and
 * submits a SaveVaritesTask to the executor. The list grows with each success, so every save
 * writes all varieties gathered so far.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.HGVaritesBean;
import com.tornerio.utils.ResponseCallback;

class HGVaritesCallback extends ResponseCallback<CommonListBean<CommonTypeBean<HGVaritesBean>>> {
    final HomeActivity activity;

    HGVaritesCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<HGVaritesBean>> commonListBean) {
        if (commonListBean != null && commonListBean.isIsSuccess() && commonListBean.getTypes() != null && commonListBean.getTypes().getDataList() != null && commonListBean.getTypes().getDataList().size() > 0) {
            // addAll appends: two successes of 3 and 2 items leave 5 in the list.
            activity.hgVarietiesList.addAll(commonListBean.getTypes().getDataList());
            activity.executor.submit(new SaveVaritesTask(this));
        }
    }

    @Override
    public void onError() {

    }
}
