/*
 * Applies one page of purchase results to MyPurchaseInfoActivity's list and pull-down view. On
 * page 1 the list is cleared first, so a refresh replaces the list, while later pages append to
 * it.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.PurchaseEntityBean;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.ToastUtils;
import com.example.ui.R;

class PurchaseListCallback extends ResponseCallback<CommonListBean<CommonTypeBean<PurchaseEntityBean>>> {
    final MyPurchaseInfoActivity activity;

    PurchaseListCallback(MyPurchaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<PurchaseEntityBean>> responseContent) {
        if (activity.pageIndex == 1) {
            activity.purchaseList.clear();
        }
        if (responseContent != null && responseContent.getTypes() != null && responseContent.getTypes().getDataList() != null&&responseContent.getTypes().getDataList().size()>0) {
            activity.purchaseList.addAll(responseContent.getTypes().getDataList());
            activity.pullDownView.setVisibility(View.VISIBLE);
            activity.pullDownView.notifyLoadFinish();
        } else {
            // An empty or missing page keeps the view visible only if earlier pages left items,
            // and the footer is hidden because there is nothing more to add.
            activity.pullDownView.setVisibility(activity.purchaseList.size() > 0 ?View.VISIBLE:View.GONE);
            activity.pullDownView.hideFooter();
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        ToastUtils.showToastById(activity.mContext, R.string.network_error, 2000);
        // Undoing the page increment lets the next load ask for the same page again; for example,
        // a failed page 3 leaves pageIndex at 2. Page 1 is never decremented.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        activity.pullDownView.setVisibility(View.GONE);
        activity.pullDownView.notifyLoadFinish();
    }
}
