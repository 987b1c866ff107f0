/*
 * Applies one page of order-list results to OrderManagentAllOrderActivity. The activity's
 * pageIndex decides whether the static allOrders list is cleared first (page 1) or only appended
 * to. The page size decides whether the pull-down view keeps its footer for loading more.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.OrderListResphone;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class AllOrderListCallback extends ResponseCallback<OrderListResphone> {

    final OrderManagentAllOrderActivity activity;

    AllOrderListCallback(OrderManagentAllOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderListResphone orderListResphone) {

        if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
            activity.waitDialog.dismiss();
        }
        // A null response or missing types leaves the views and allOrders untouched, after the
        // wait dialog has been dismissed.
        if (orderListResphone == null || orderListResphone.getTypes() == null)
            return;

        activity.orderList = orderListResphone.getTypes().getOrderList();
        // An empty first page shows the empty layout and stops here; an empty later page falls
        // through, so earlier pages stay visible and the footer is hidden below.
        if (activity.orderList == null || activity.orderList.size() <= 0) {
            if (activity.pageIndex == 1) {
                activity.pullDownView.setVisibility(View.GONE);
                activity.nullLayout.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            // allOrders is cleared only when page 1 brings rows; an empty page 1 has already
            // returned above without clearing it.
            if (activity.pageIndex == 1 && OrderManagentAllOrderActivity.allOrders != null) {
                //清空数据
                OrderManagentAllOrderActivity.allOrders.clear();
            }
        }

        activity.pullDownView.setVisibility(View.VISIBLE);
        activity.nullLayout.setVisibility(View.GONE);

        if (activity.orderList != null)
            OrderManagentAllOrderActivity.allOrders.addAll(activity.orderList);
        int i = activity.pageIndex;
        Logger.log("Draco", "pagelist=====" + (activity.orderList == null ? 0 : activity.orderList.size()));
        // Fewer than 10 rows is taken as the last page; for example, 7 rows hide the footer, while
        // exactly 10 show it for another load.
        if (activity.orderList == null || activity.orderList.size() == 0 || activity.orderList.size() < 10)
            activity.pullDownView.hideFooter();
        else {
            activity.pullDownView.showFooter();
        }
    }

    @Override
    public void onError() {

        // The error path dismisses payDialog and waitDialog, while success dismisses waitDialog.
        if (activity.payDialog != null && activity.payDialog.isShowing()) {
            activity.payDialog.dismiss();
        }
        if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
            activity.waitDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
