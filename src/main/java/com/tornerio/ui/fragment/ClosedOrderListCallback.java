/*
 * Receives one page of closed orders for EndingFragment and updates its list, adapter, empty
 * layout and load-more footer. The fragment sets pageIndex before the request. Page 1 replaces
 * orderList and later pages append to it. loadedOrders holds the last page, or null when it was
 * empty or failed, and its size decides whether the footer offers another page. Every outcome
 * dismisses the loading dialog first.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.adapter.OrderListAdapter;
import com.tornerio.bean.OrderListResphone;
import com.tornerio.utils.ResponseCallback;

/**
 * Fills the order list page by page; a failed or empty first page shows the empty layout instead.
 */
class ClosedOrderListCallback extends ResponseCallback<OrderListResphone> {
    final EndingFragment fragment;
    ClosedOrderListCallback(EndingFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(OrderListResphone resphone) {
        // The dialog is dismissed on every reply, empty ones included, before anything else is
        // decided.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        // On page 1 an empty reply hides the list and returns early, which skips the footer and
        // refresh steps below.
        if (resphone == null || !resphone.isIsSuccess() || resphone.getTypes() == null || resphone.getTypes().getOrderList() == null || resphone.getTypes().getOrderList().size() <= 0) {
            // An empty later page keeps the rows already shown and only stops loading more below.
            fragment.loadedOrders = null;
            if (fragment.pageIndex == 1) {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            fragment.loadedOrders = resphone.getTypes().getOrderList();

            if (null != fragment.loadedOrders && fragment.loadedOrders.size() > 0) {
                // Page 1 replaces the list; later pages append.
                if (fragment.pageIndex == 1) {
                    if (null != fragment.orderList) {
                        fragment.orderList.clear();
                    }
                }
            }
            fragment.pullDownView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            // addAll runs after the page-1 clear above. Page 1 with 10 orders leaves exactly those
            // 10, and page 2 with 10 more makes 20.
            fragment.orderList.addAll(fragment.loadedOrders);
            if (fragment.orderList != null && fragment.orderList.size() > 0) {
                // The adapter is built on the first non-empty result and reused after that.
                if (fragment.adapter == null) {
                    fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, 1, fragment.handler);
                    fragment.listView.setAdapter(fragment.adapter);
                }
                fragment.adapter.notifyDataSetChanged();
            }else {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }

        // 不足一页（10 条）时不再加载更多
        if (fragment.loadedOrders == null || fragment.loadedOrders.size() == 0 || fragment.loadedOrders.size() < 10) {
            fragment.pullDownView.hideFooter();
        } else {
            fragment.pullDownView.showFooter();
        }

        // refreshOrderList is called only once an adapter exists, that is after some page has had
        // orders.
        if (fragment.adapter != null) {
            fragment.refreshOrderList();
        }
    }

    /**
     * A failed request shows the empty layout whatever page was loading, and it hides rows already
     * shown.
     */
    @Override
    public void onError() {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        fragment.pullDownView.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }
}
