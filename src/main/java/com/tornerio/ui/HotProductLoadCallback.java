/*
 * Receives one page of hot products and merges it into the activity's list. When page 1 is loaded,
 * the list is cleared first, so a refresh replaces the rows instead of appending to them.
 */
package com.tornerio.ui;

import com.tornerio.bean.IndustryProductBean;
import com.tornerio.utils.ResponseCallback;

/**
 * HTTP request callback for loading the hot product list.
 */
class HotProductLoadCallback extends ResponseCallback<IndustryProductBean> {

    private final HotProductActivity activity;

    HotProductLoadCallback(HotProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IndustryProductBean t) {

        if (t != null && t.getTypes() != null && t.getTypes().getDatalist() != null
                && t.getTypes().getDatalist().size() > 0) {
            if (activity.pageIndex == 1)
                activity.productList.clear();
            activity.productList.addAll(t.getTypes().getDatalist());
            activity.showList();
            activity.productAdapter.notifyDataSetChanged();
            activity.recyclerView.onDataLoaded(activity.pageIndex);
        } else {
            // An empty or missing page shows the no-data view only on page 1; on later pages it
            // just ends the load-more state and leaves the earlier rows visible.
            if (activity.pageIndex == 1)
                activity.showNoData();
            else
                activity.recyclerView.onLoadComplete();
        }
    }

    @Override
    public void onError() {

    }
}
