/*
 * Applies one page of cargo search results to ZMFindCargoActivity's recycler view. Page 1 replaces
 * dataList and resets the refresh state; later pages append to it. The total count is stored in
 * keyword and shown in countTv. On error, pageIndex is stepped back and the load-more state is
 * finished.
 */
package com.tornerio.ui;

import android.text.Html;
import android.view.View;

import com.tornerio.bean.response.FindShipResponse;
import com.tornerio.utils.ResponseCallback;

import java.util.List;

class ZMFindCargoCallback extends ResponseCallback<FindShipResponse> {

    final ZMFindCargoActivity activity;

    ZMFindCargoCallback(ZMFindCargoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FindShipResponse findShipResponse) {
        if (findShipResponse == null || findShipResponse.getTypes() == null
                || findShipResponse.getTypes().getDataList() == null || findShipResponse.getTypes().getDataList().size() <= 0) {
            // An empty result always ends paging; only on page 1 does it also show a count of 0
            // and inflate the empty view.
            activity.refreshRecyclerView.setNoMore();
            if (activity.pageIndex == 1) {
                // keyword holds the total count as text, either "0" here or getTotalCount() below.
                activity.keyword = "0";
                activity.countTv.setText(Html.fromHtml("已找到 <font color=\"#ff0000\">" + 0 + "</font> 条货源"));
                activity.inflateView();
            }
            return;
        }

        //设置显示条数
        activity.keyword = findShipResponse.getTypes().getTotalCount();
        activity.countTv.setText(Html.fromHtml("已找到 <font color=\"#ff0000\">" + activity.keyword + "</font> 条货源"));

        List<FindShipResponse.TypesBean.DataListBean> datas = findShipResponse.getTypes().getDataList();
        if (activity.pageIndex == 1) {
            activity.dataList.clear();

            activity.emptyViewStub.setVisibility(View.GONE);
            activity.refreshRecyclerView.setPreviousTotal(0);
            if (activity.refreshing) {
                activity.refreshing = false;
                activity.refreshRecyclerView.setCustomHeaderView(null);
            }
        }
        activity.dataList.addAll(datas);
        // Only a page of exactly 10 rows keeps paging open; 7 rows, or 11, mark the end.
        if (datas.size() == 10) {
            activity.refreshRecyclerView.loadMoreComplete();
        } else {
            activity.refreshRecyclerView.setNoMore();
        }

        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        if (activity.pageIndex > 1) {
            // Steps pageIndex back by one, never below 1; for example, a failure at page 3 leaves
            // it at 2.
            activity.pageIndex--;
        }
        activity.refreshRecyclerView.loadMoreComplete();
    }
}
