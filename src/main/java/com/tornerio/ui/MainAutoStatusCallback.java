/*
 * Records the user's audit status from a NewAutoBean reply. When the reply succeeds and has a
 * non-empty data list, the first entry's audit status is converted to a string. That string is
 * stored on the MChatApplication instance as isSendApplication.
 */
package com.tornerio.ui;

import com.tornerio.bean.auto.NewAutoBean;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.app.MChatApplication;

class MainAutoStatusCallback extends ResponseCallback<NewAutoBean> {
    final MainActivity activity;

    MainAutoStatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(NewAutoBean response) {
        if (response != null && response.isIsSuccess() && response.getTypes() != null && response.getTypes().getData() != null && response.getTypes().getData().size() > 0) {
            MChatApplication.getInstance().isSendApplication = response.getTypes().getData().get(0).getAuditStatus() + "";
        }
    }
}
