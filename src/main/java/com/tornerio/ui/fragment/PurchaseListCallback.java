/*
 * Applies one page of the fragment's purchase-list request to the fragment's purchaseList,
 * pullDownView and adapter. pageIndex decides whether the page replaces the list or is appended to
 * it, and a failure steps pageIndex back by one.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.PurchaseEntityBean;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.ToastUtils;
import com.example.ui.R;

class PurchaseListCallback extends ResponseCallback<CommonListBean<CommonTypeBean<PurchaseEntityBean>>> {
    final MyPurchaseListFragment fragment;

    PurchaseListCallback(MyPurchaseListFragment myPurchaseListFragment) {
        this.fragment = myPurchaseListFragment;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(CommonListBean<CommonTypeBean<PurchaseEntityBean>> commonListBean) {
        // Page 1 is a refresh. Old rows are cleared before anything else, even when the response
        // turns out to be empty.
        if (this.fragment.pageIndex == 1) {
            this.fragment.purchaseList.clear();
        }
        // An empty or incomplete page ends paging by hiding the footer. The list view is hidden
        // only when nothing at all has been loaded.
        if (commonListBean == null || commonListBean.getTypes() == null || commonListBean.getTypes().getDataList() == null || commonListBean.getTypes().getDataList().size() <= 0) {
            if (this.fragment.purchaseList.size() == 0) {
                this.fragment.pullDownView.setVisibility(View.GONE);
            } else {
                this.fragment.pullDownView.setVisibility(View.VISIBLE);
            }
            this.fragment.pullDownView.hideFooter();
        } else {
            this.fragment.purchaseList.addAll(commonListBean.getTypes().getDataList());
            this.fragment.pullDownView.setVisibility(View.VISIBLE);
            this.fragment.pullDownView.notifyLoadFinish();
        }
        // Runs on both branches, so a cleared first page is redrawn even when no rows arrived.
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        ToastUtils.showToastById(this.fragment.getActivity(), R.string.network_error, 2000);
        // Undoes one page step so the page number again names the last page that loaded. Page 1 is
        // never lowered.
        if (this.fragment.pageIndex > 1) {
            this.fragment.pageIndex--;
        }
        // After an error the list view is hidden even if earlier pages were loaded.
        this.fragment.pullDownView.setVisibility(View.GONE);
        this.fragment.pullDownView.notifyLoadFinish();
    }
}
