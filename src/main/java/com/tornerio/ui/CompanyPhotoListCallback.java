/*
 * Handles the company photo list response for CompanyPhotoListActivity. On success it dismisses
 * the loading dialog, refills the activity's dataList and imageUrls, toggles the empty view and
 * the right title action, and tells the adapter to redraw. On error it only dismisses the dialog
 * and shows a timeout toast, leaving earlier data in place.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.CompanyPhotoListBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CompanyPhotoListCallback extends ResponseCallback<CompanyPhotoListBean> {
    final CompanyPhotoListActivity activity;

    CompanyPhotoListCallback(CompanyPhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CompanyPhotoListBean data) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        // Both lists are cleared before filling, so a reload never appends to old entries.
        // imageUrls stays index-aligned with dataList.
        this.activity.dataList.clear();
        this.activity.imageUrls.clear();
        if (data != null && data.getTypes() != null && data.getTypes().getData() != null && data.getTypes().getData().size() > 0) {
            this.activity.dataList.addAll(data.getTypes().getData());
            for (CompanyPhotoListBean.TypesBean.DataBean bean : data.getTypes().getData()) {
                this.activity.imageUrls.add(bean.getImagesUrl());
            }
            // The empty stub is hidden only when needInflate is false. A missing or empty list
            // calls inflateView instead.
            if (!this.activity.needInflate) {
                this.activity.emptyViewStub.setVisibility(View.GONE);
            }
        } else {
            this.activity.inflateView();
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so the right title text shows only when at least
        // one photo is loaded.
        int i = 8;
        if (this.activity.dataList.size() > 0) {
            i = 0;
        }
        this.activity.mTvRight.setVisibility(i);
        this.activity.mTvRight.setText("选择");
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
