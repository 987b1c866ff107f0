/*
 * Merges one page of orders into CompleteFragment's orderList. It closes the loading dialog, then
 * creates the list adapter the first time and binds it. It toggles the list and empty layouts and
 * shows the load-more footer only for a full page. A non-empty page 1 clears the old orders before
 * the append; an empty page 1 shows the empty layout and stops there. Errors always show the empty
 * layout, whatever page was requested.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.adapter.OrderListAdapter;
import com.tornerio.bean.OrderListResphone;
import com.tornerio.utils.ResponseCallback;

class OrderListCallback extends ResponseCallback<OrderListResphone> {

    CompleteFragment fragment;

    OrderListCallback(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderListResphone response) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        if (response != null && response.getTypes() != null
                && response.getTypes().getOrderList() != null && response.getTypes().getOrderList().size() > 0) {

            // Kept on the fragment so that the footer check after the branch can read this page's
            // size.
            fragment.moreOrderList = response.getTypes().getOrderList();

            if (fragment.moreOrderList != null && fragment.moreOrderList.size() > 0) {
                // Clearing happens before the addAll below, so a refresh replaces the list instead
                // of appending to it.
                if (fragment.pageNumber == 1 && fragment.orderList != null) {
                    fragment.orderList.clear();
                }
                // The adapter is created once over the orderList instance; later pages reuse it
                // and only call notifyDataSetChanged.
                if (fragment.adapter == null) {
                    fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, 1, fragment.handler);
                    fragment.listView.setAdapter(fragment.adapter);
                }
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.pullDownView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);

            fragment.orderList.addAll(fragment.moreOrderList);

            if (fragment.orderList != null && fragment.orderList.size() > 0) {
                if (fragment.adapter == null) {
                    fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, 1, fragment.handler);
                    fragment.listView.setAdapter(fragment.adapter);
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Setting this to null makes the footer check below hide the footer for an empty later
            // page.
            fragment.moreOrderList = null;
            if (fragment.pageNumber == 1) {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
        }

        // A page with fewer than 10 items is taken as the last one; for example, 7 items hides the
        // footer and 10 items shows it.
        if (fragment.moreOrderList == null || fragment.moreOrderList.size() == 0 || fragment.moreOrderList.size() < 10) {
            fragment.pullDownView.hideFooter();
        } else {
            fragment.pullDownView.showFooter();
        }

        // Skipped while no adapter has been created, such as when no non-empty page has arrived
        // yet.
        if (fragment.adapter != null) {
            fragment.resetPullDown();
        }
    }

    @Override
    public void onError() {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        // The pageNumber is not changed here, and the empty layout replaces the list even if
        // earlier pages had loaded.
        fragment.pullDownView.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }
}
