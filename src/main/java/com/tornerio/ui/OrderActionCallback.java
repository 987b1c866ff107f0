/*
 * Applies the result of an order action on OrderDetailActivity, using the action code fixed at
 * construction. A null or failed response only shows the server's message, if there is one. Codes
 * 1, 3, 4 and 5 update the detail screen in place. Codes 6 and 8 set static fields on the order
 * list fragments and then close the activity. Any other code does nothing. Several paths also
 * write those fragments' static fields.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.CommonPublicResponse;
import com.tornerio.ui.fragment.CompleteFragment;
import com.tornerio.ui.fragment.EndingFragment;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class OrderActionCallback extends ResponseCallback<CommonPublicResponse> {
    final private OrderDetailActivity activity;
    /**
     * The order operation this callback reports. onSuccess maps 1, 3, 4, 5, 6 and 8 to their
     * screen updates.
     */
    final private int action;

    OrderActionCallback(OrderDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(CommonPublicResponse commonPublicResponse) {
        // A null response and IsSuccess false are both treated as failure. The toast appears only
        // when a non-empty Message came back.
        if (commonPublicResponse == null || !commonPublicResponse.IsSuccess) {
            if (commonPublicResponse != null && StringUtils.isNotEmpty(commonPublicResponse.Message))
                Toast.makeText(activity, commonPublicResponse.Message, Toast.LENGTH_SHORT).show();
            return;
        }
        switch (action) {
            // Closing stops the countdown view and sets orderStatus to -1. It hides the
            // after-sales control and the bottom action bar and shows the delete control.
            case 1://关闭订单
                Toast.makeText(activity.mContext, "关闭成功", Toast.LENGTH_SHORT).show();
                OrderManagementPaymentFragment.pageState = 0;
                EndingFragment.refreshState = 0;
                activity.endTimeView.stop();
                activity.orderStatus = -1;
                activity.titleText.setText("已关闭");
                activity.afterSalesText.setVisibility(View.GONE);
                activity.deleteText.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.order_detail_boom_layout1).setVisibility(View.GONE);
                return;
            // Shipping sets orderStatus to 2, hides the bottom bar and the after-sales control,
            // and shows the delete control.
            case 3://发货
                Toast.makeText(activity.mContext, "成功", Toast.LENGTH_SHORT).show();
                OrderManagementShippedFragment.shippedState = 2;
                OrderManagementAllFragment.orderStatus = 2;
                activity.titleText.setText("已发货");
                activity.findViewById(R.id.order_detail_boom_layout1).setVisibility(View.GONE);
                activity.afterSalesText.setVisibility(View.GONE);
                activity.deleteText.setVisibility(View.VISIBLE);
                activity.orderStatus = 2;
                return;
            // Refusing the return sets orderStatus to -1 and relabels the delete control without
            // changing its visibility.
            case 4: //不同意退货拒绝退款
                Toast.makeText(activity.mContext, "不同意退货成功", Toast.LENGTH_SHORT).show();
                OrderManagementInboundFragment.inboundState = 3;
                EndingFragment.refreshState = 0;
                activity.titleText.setText("已关闭");
                activity.orderStatus = -1;
                activity.afterSalesText.setVisibility(View.GONE);
                activity.deleteText.setText("删除订单");
                return;
            // Accepting the refund sets orderStatus to 8, relabels the after-sales control and
            // hides the delete control.
            case 5://同意退款
                Toast.makeText(activity.mContext, "同意退货成功", Toast.LENGTH_SHORT).show();
                OrderManagementInboundFragment.inboundState = 3;
                activity.titleText.setText("退款中");
                activity.orderStatus = 8;
                activity.afterSalesText.setText("退货完成");
                activity.deleteText.setVisibility(View.GONE);
                return;
            // Deletion chooses which fields to set from the current orderStatus: 2 sets the
            // all-orders field, 3 sets CompleteFragment.needReload, and -1 sets
            // EndingFragment.refreshState. The payment field is always set. For example, a closed
            // order (-1) sets both the payment and ending fields.
            case 6://删除订单
                Toast.makeText(activity.mContext, "删除订单成功", Toast.LENGTH_SHORT).show();
                if (activity.orderStatus == 2) {
                    OrderManagementAllFragment.orderStatus = 2;
                } else if (activity.orderStatus == 3) {
                    CompleteFragment.needReload = 0;
                }
                OrderManagementPaymentFragment.pageState = 0;
                if (activity.orderStatus == -1) {
                    EndingFragment.refreshState = 0;
                }
                break;
            // An unknown code returns without calling finish, leaving the screen open. Placing
            // default before case 8 does not change which case matches.
            default:
                return;
            case 8://退货完成
                Toast.makeText(activity.mContext, "退货完成", Toast.LENGTH_SHORT).show();
                OrderManagementInboundFragment.inboundState = 3;
                EndingFragment.refreshState = 0;
                break;
        }
        // Only deletion (6) and return completion (8) reach this line, through their break
        // statements.
        activity.finish();


    }

    @Override
    public void onError() {
        // An error only shows a toast and leaves the screen state unchanged.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
