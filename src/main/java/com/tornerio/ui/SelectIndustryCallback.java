/*
 * Handles the industry list response for the bottom-item industry picker. It dismisses the loading
 * dialog and ignores a null response or one whose toString matches the bean already shown.
 * Otherwise it caches the bean in the application under the big industry id, stores it as
 * indexBean and rebinds the view. Errors show a retry toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.SelectBottomItemIndustryBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class SelectIndustryCallback extends ResponseCallback<SelectBottomItemIndustryBean> {

    final SelectBottomItemIndustryActivity activity;

    SelectIndustryCallback(SelectBottomItemIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SelectBottomItemIndustryBean bean) {

        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        // Matching toString output counts as unchanged data, so the cache and bindData are touched
        // only when the content differs.
        if (bean == null || (activity.indexBean != null && bean.toString().equals(activity.indexBean.toString()))) {
            return;
        }

        MChatApplication.getInstance().putContantData(String.valueOf(activity.bigIndustryId), bean);

        activity.indexBean = bean;
        activity.bindData();

    }

    @Override
    public void onError() {
        Toast.makeText(activity.mContext, R.string.connect_try_again, Toast.LENGTH_SHORT).show();
    }
}
