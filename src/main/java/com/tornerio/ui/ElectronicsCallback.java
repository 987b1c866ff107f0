/*
 * Handles the category reply for ElectronicsActivity. It closes the loading dialog if shown, and
 * on a non-empty list stores the bean, copies the categories into categoryList and rebuilds the
 * grid. An empty or null reply leaves the screen unchanged; errors show a timeout toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.example.ui.R;
import com.tornerio.bean.ElectronicsBean;
import com.tornerio.utils.ResponseCallback;

class ElectronicsCallback extends ResponseCallback<ElectronicsBean> {

    final ElectronicsActivity activity;

    ElectronicsCallback(ElectronicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ElectronicsBean bean) {
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        if (bean != null && bean.getTypes() != null && bean.getTypes().getDataList() != null && bean.getTypes().getDataList().size() > 0) {
            // The field is static, so the bean stays reachable through the class after this
            // activity instance is gone.
            ElectronicsActivity.electronicsBean = bean;
            activity.categoryList = ElectronicsActivity.electronicsBean.getTypes().getDataList();
            activity.setupGrid();
        }
    }

    @Override
    public void onError() {
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
