package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.InquiryMySupplierBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;

class InquirySupplierCallback extends ResponseCallback<InquiryMySupplierBean> {

    final InquiryMySupplierActivity activity;

    InquirySupplierCallback(InquiryMySupplierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InquiryMySupplierBean data) {
        if (activity.resultList == null) {
            activity.resultList = new ArrayList<InquiryMySupplierBean.TypesBean.DataBean>();
        }
        // The first page replaces the list; later pages append.
        if (activity.pageIndex == 1 && activity.dataList != null && activity.dataList.size() > 0) {
            activity.dataList.clear();
        }
        // A failed, null or empty response shows the empty-state view when the list holds
        // nothing, but the list is still rebuilt and the refresh stops.
        if (data != null && data.isIsSuccess() && data.getTypes() != null && data.getTypes().getData() != null && data.getTypes().getData().size() > 0) {
            activity.resultList = data.getTypes().getData();
            activity.dataList.addAll(activity.resultList);
            activity.rlRoot.setVisibility(View.GONE);
        } else if (activity.dataList == null || activity.dataList.isEmpty()) {
            activity.rlRoot.setVisibility(View.VISIBLE);
        }
        activity.initListView();
        activity.mysupplierListview.notifyLoadFinish();
    }

    @Override
    public void onError() {
        // On error a toast is shown and the refresh indicator is stopped.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        activity.mysupplierListview.notifyLoadFinish();
    }
}
