/*
 * Stores the payment type list in ReleaseXunJiaActivity.paymentTypeList, but only when a response
 * arrives and reports success. Errors and failed responses leave the previous value in place.
 */
package com.tornerio.ui;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ResponseCallback;

class ReleaseXunJiaCallback extends ResponseCallback<CommonListBean<CommonTypeBean<?>>> {
    final ReleaseXunJiaActivity activity;

    ReleaseXunJiaCallback(ReleaseXunJiaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<?>> pagingCallback) {
        if(pagingCallback != null && pagingCallback.isIsSuccess()) {
            this.activity.paymentTypeList = pagingCallback;
        }

    }

    @Override
    public void onError() {
    }
}
