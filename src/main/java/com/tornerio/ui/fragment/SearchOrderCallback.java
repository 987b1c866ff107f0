/*
 * Handles one page of order-search results for SearchByKeyOrderFragment. It closes the loading
 * dialog and resets loadedOrders. When the response has types, it takes the order list, with null
 * treated as empty, and saves the keyword to history. A non-empty page 1 clears the old orders; an
 * empty page 1 shows the no-result layout and returns. All other paths show the list and append
 * the page. On page 1 a new adapter is bound, and the footer is shown only for a page of at least
 * 10 orders.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornerio.adapter.SearchOrderListAdapter;
import com.tornerio.bean.OrderSearchListResphone;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;

/**
 * 搜索订单回调
 */
class SearchOrderCallback extends ResponseCallback<OrderSearchListResphone>{

    SearchByKeyOrderFragment fragment;

    SearchOrderCallback(SearchByKeyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderSearchListResphone response) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        // Starts from an empty list so that the append and size checks below never see a stale
        // page.
        fragment.loadedOrders=new ArrayList<>();
        if (response != null && response.getTypes() != null) {
            fragment.loadedOrders = response.getTypes().getOrderList();
            if (fragment.loadedOrders == null) {
                fragment.loadedOrders = new ArrayList<>();
            }
            // The keyword is saved only when the response has types, before the check for whether
            // it found any orders.
            fragment.saveSearchHistory(fragment.keyword);

            if (fragment.loadedOrders != null && fragment.loadedOrders.size() > 0) {
                // Page 1 replaces the earlier orders, so a new search does not append to old
                // results.
                if (fragment.pageIndex == 1 && fragment.orderList != null) {
                    fragment.orderList.clear();
                }
            } else {
                if (fragment.pageIndex == 1) {
                    fragment. pullDownView.setVisibility(View.GONE);
                    fragment. noResultLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        fragment. pullDownView.setVisibility(View.VISIBLE);
        fragment.noResultLayout.setVisibility(View.GONE);
        fragment.orderList.addAll(fragment.loadedOrders);

        // A new adapter is bound for each non-empty first page; later pages reuse the current one.
        if (fragment.pageIndex == 1 && fragment.orderList.size() > 0) {
            fragment.orderAdapter = new SearchOrderListAdapter(fragment.getActivity(), fragment.orderList);
            fragment.listView.setAdapter(fragment.orderAdapter);
        }

        // Fewer than 10 orders marks the last page; for example, 4 hides the footer and 10 shows
        // it.
        if (fragment.loadedOrders == null || fragment.loadedOrders.size() == 0 || fragment.loadedOrders.size() < 10) {
            fragment.pullDownView.hideFooter();
        } else {
            fragment.pullDownView.showFooter();
        }
        if (fragment.orderAdapter != null) {
            fragment.refreshPullDown();
        }
    }

    @Override
    public void onError() {
        fragment.loadingDialog.dismiss();
        // The toast is the only change on error; pageIndex and the current list are left as they
        // were.
        Toast.makeText(fragment.getContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
