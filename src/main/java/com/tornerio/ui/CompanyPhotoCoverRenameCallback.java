/*
 * Handles the server reply to a cover-photo request of CompanyPhotoCoverActivity. ReturnCode "1"
 * reloads the screen through initData; any other code shows the server's Message as a toast.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.ToastUtils;

class CompanyPhotoCoverRenameCallback extends ResponseCallback<CommonResponse> {
    final CompanyPhotoCoverActivity activity;

    CompanyPhotoCoverRenameCallback(CompanyPhotoCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse bean) {
        // A null response is ignored silently.
        if (bean == null) {
            return;
        }
        String returnCode = bean.ReturnCode;
        // "1" is success; any other code shows the server message.
        if ("1".equals(returnCode)) {
            //设置成功，重新刷新数据
            activity.initData();
        } else {
            ToastUtils.showMessage(bean.Message);
        }
    }

    /**
     * A failed request is ignored: there is no toast and no reload, so the screen keeps the data
     * it already shows.
     */
    @Override
    public void onError() {

    }
}
