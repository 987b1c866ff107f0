/*
 * Loads certification info for NewPersionAutoManagerActivity. On a successful reply with types,
 * any data rows replace dataList and are passed to showAuditStatus, and the first row's audit
 * status is stored app-wide as a string. applyStatus and the sample bean are then set from the
 * same types object. Errors are ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.auto.NewAutoBean;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.app.MChatApplication;

class NewAutoInfoCallback extends ResponseCallback<NewAutoBean> {
    final NewPersionAutoManagerActivity activity;

    NewAutoInfoCallback(NewPersionAutoManagerActivity managerActivity) {
        this.activity = managerActivity;
    }

    public void onError() {
    }

    public void onSuccess(NewAutoBean response) {
        if (response != null && response.isIsSuccess() && response.getTypes() != null) {
            if (response.getTypes().getData() != null && response.getTypes().getData().size() > 0) {
                // Clearing before addAll makes the list mirror the latest reply instead of growing
                // with each call.
                if (this.activity.dataList != null && this.activity.dataList.size() > 0) {
                    this.activity.dataList.clear();
                }

                this.activity.dataList.addAll(response.getTypes().getData());
                this.activity.showAuditStatus(response.getTypes().getData());
                // Only the first row's status is kept globally; for example, an audit status of 2
                // is stored as "2".
                MChatApplication.getInstance().isSendApplication = response.getTypes().getData().get(0).getAuditStatus() + "";
            }

            // applyStatus is set from getIsRenzheng even when the data list is empty.
            this.activity.applyStatus = response.getTypes().getIsRenzheng() + "";
            if (response.getTypes().getSample() != null) {
                this.activity.sampleBean = new NewAutoBean.TypesBean.SampleBean();
                this.activity.sampleBean = response.getTypes().getSample();
            }

        }
    }
}
