/*
 * Applies one page of the industry product reply to OnlineShopListActivity. A first page replaces
 * the list and scrolls to the top, while later pages are appended. An empty reply shows a hint on
 * page 1 or stops load-more on later pages. An error changes nothing.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.IndustryProductBean;
import com.tornerio.utils.ResponseCallback;

class IndustryProductCallback extends ResponseCallback<IndustryProductBean> {
    final OnlineShopListActivity activity;

    IndustryProductCallback(OnlineShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IndustryProductBean t) {
        // A null value at any level, or an empty list, counts as no data.
        if (t == null || t.getTypes() == null
                || t.getTypes().getDatalist() == null || t.getTypes().getDatalist().size() <= 0) {
            if (activity.pageIndex == 1) {
                activity.showEmptyHint("暂无数据");
            } else {
                activity.recyclerView.disableLoadMore();
            }
            return;
        }
        // The list is cleared only for page 1, so a refresh replaces the old rows instead of
        // appending to them.
        if (activity.pageIndex == 1) {
            activity.productList.clear();
            activity.emptyViewStub.setVisibility(View.GONE);
        }
        activity.productList.addAll(t.getTypes().getDatalist());
        if (activity.pageIndex == 1) {
            activity.layoutManager.scrollToPositionWithOffset(0, 0);
        }
        activity.productAdapter.notifyDataSetChanged();
        // The page number that just loaded is reported to the recycler view.
        activity.recyclerView.onDataLoaded(activity.pageIndex);
    }

    @Override
    public void onError() {
    }
}
