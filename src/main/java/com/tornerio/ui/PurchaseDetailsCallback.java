/*
 * Applies one page of quotes to the purchase details screen. activity.page must be set before the
 * request, because page 1 clears the full list first. On error the lists stay unchanged, but the
 * pull-down view is still told that loading ended.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.MyPurchaseBaojiaUtil;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * One page of the quotes under a purchase request. Page 1 replaces the quote list and later pages
 * append to it; the page itself is kept in baojiaPageList, whose size onMore checks.
 */
class PurchaseDetailsCallback extends ResponseCallback<CommonListBean<CommonTypeBean<MyPurchaseBaojiaUtil>>> {
    final PurchaseDetailsActivity activity;

    PurchaseDetailsCallback(PurchaseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<MyPurchaseBaojiaUtil>> response) {
        if (activity.page == 1) {
            activity.baojiaList.clear();
        }
        // baojiaPageList holds only the latest page. For example, it holds 10 items, then 3 on the
        // next page, and it is empty after a null response.
        activity.baojiaPageList.clear();
        if (response != null && response.getTypes() != null && response.getTypes().getDataList() != null) {
            activity.baojiaPageList.addAll(response.getTypes().getDataList());
            activity.baojiaList.addAll(activity.baojiaPageList);
        }
        // The adapter is rebuilt on every page, even when nothing was added.
        activity.initBaojiaAdapter();
        activity.pullDownView.notifyLoadFinish();
    }

    @Override
    public void onError() {
        activity.pullDownView.notifyLoadFinish();
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
