package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.ProductInquiryBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;

class InquiryProductListCallback extends ResponseCallback<ProductInquiryBean> {
    final InquiryProductListActivity activity;
    InquiryProductListCallback(InquiryProductListActivity aActivity) {
        super();
        activity = aActivity;
    }

    @Override
    public void onSuccess(ProductInquiryBean bean) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Only a successful, non-empty result reaches this branch; anything else shows the empty
        // view on the first page.
        if (bean != null&& bean.isIsSuccess()&&bean.getTypes()!=null&&bean.getTypes().getData()!=null&&bean.getTypes().getData().size()>0) {
            activity.cachedList = new ArrayList<>();
            if (activity.pageIndex == 1 && activity.dataList.size() > 0) {
                activity.dataList.clear();
            }
            activity.cachedList.addAll(bean.getTypes().getData());
            // This page's items are appended to dataList, so earlier pages are kept in it.
            activity.dataList.addAll(activity.cachedList);
            activity.refreshList();
            activity.rlRoot.setVisibility(View.GONE);
            // Fewer than 10 items is taken to mean this was the last page.
            if (activity.cachedList.size() > 0 && activity.cachedList.size() < 10) {
                activity.productListview.hideFooter();
            } else {
                activity.productListview.notifyLoadFinish();
            }


        } else if (activity.pageIndex == 1) {
            activity.rlRoot.setVisibility(View.VISIBLE);
        } else {
            activity.productListview.hideFooter();
        }

    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // On later pages a failure keeps the loaded items visible and steps back a page.
        if (activity.pageIndex == 1) {
            activity.rlRoot.setVisibility(View.VISIBLE);
        } else {
            activity.pageIndex--;
        }
        activity.productListview.notifyLoadFinish();
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
