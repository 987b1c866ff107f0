/*
 * Handles the reply to deleting the order at the activity's selectedPosition in the static
 * OrderManagentAllOrderActivity.allOrders list. Reply "0" only shows a failure toast. Reply "1"
 * shows a success toast, closes the delete dialog and removes the entry. Other replies and
 * transport errors do nothing.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;

class DeleteOrderCallback extends ResponseCallback<String> {
    final OrderManagentAllOrderActivity activity;

    DeleteOrderCallback(OrderManagentAllOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String response) {
        if("0".equals(response)) {
            Toast.makeText(this.activity, "删除失败", Toast.LENGTH_SHORT).show();
        }
        else if("1".equals(response)) {
            Toast.makeText(this.activity, "删除成功", Toast.LENGTH_SHORT).show();
            this.activity.deleteDialog.dismiss();
            // Removal is keyed by selectedPosition, so it must still identify the deleted order;
            // the size check skips removal on an empty list.
            if(OrderManagentAllOrderActivity.allOrders != null && OrderManagentAllOrderActivity.allOrders.size() > 0) {
                OrderManagentAllOrderActivity.allOrders.remove(this.activity.selectedPosition);
            }

            if(OrderManagentAllOrderActivity.allOrders != null && OrderManagentAllOrderActivity.allOrders.size() == 0) {
                // When the last order is removed, the list is swapped
                // for the empty-state layout.
                this.activity.pullDownView.setVisibility(View.GONE);
                this.activity.nullLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
