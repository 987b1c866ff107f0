/*
 * Handles the reply to a financial application sent from FinancialApplyActivity. Success shows a
 * toast and closes the screen; any other reply or an error shows a failure toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.UnitBean;
import com.tornerio.utils.ResponseCallback;

class FinancialApplyCallback extends ResponseCallback<UnitBean> {
    final FinancialApplyActivity activity;

    FinancialApplyCallback(FinancialApplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(UnitBean response) {
        // Only a non-null response with return code "1" counts as success; calling equals on the
        // literal means a null code counts as failure.
        if (response != null && "1".equals(response.getReturnCode())) {
            Toast.makeText(activity, "恭喜您！申请成功，稍后会有示例金融专员联系您，请保持电话畅通", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "申请失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, "申请失败", Toast.LENGTH_SHORT).show();
    }
}
