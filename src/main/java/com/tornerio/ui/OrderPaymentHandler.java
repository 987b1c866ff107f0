/*
 * Drives the close and pay actions of OrderManagementPaymentFragment by writing state into the
 * fragment. 30001 must come before 30002, because 30001 stores the order id in payInfo and 30002
 * later puts it into the close request URL. 30006 stores obj as payParams before opening the
 * pay-mode screen with request code 7777.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

/**
 * Handler of the unpaid-orders tab (OrderManagementPaymentFragment).
 * 30001: close an order (obj = order id, arg1 = row): asks in an OrderDeleteDialog;
 * 30002: the dialog's confirm: sends the close request, answered in OrderCloseCallback;
 * 30006: pay an order (obj = order id): opens the pay-mode screen, whose result code 6666 the
 * fragment's onActivityResult reads.
 */
class OrderPaymentHandler extends Handler {
    final OrderManagementPaymentFragment fragment;

    OrderPaymentHandler(OrderManagementPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 30001:
                fragment.payInfo = (String) msg.obj;
                fragment.payType = msg.arg1;
                // The dialog is given this handler, so its confirm can post 30002 back here. The
                // dialog is kept in the fragment's loadingDialog field.
                fragment.loadingDialog = new OrderDeleteDialog(fragment.getActivity(), 1, this, "");
                fragment.loadingDialog.setCanceledOnTouchOutside(true);
                fragment.loadingDialog.setCancelable(true);
                fragment.loadingDialog.show();
                break;
            case 30002:
                // The request is built from payInfo as set by 30001. If no 30001 came first, the
                // URL carries OrderID=null.
                fragment.requestData(ApiUrls.refundOrderUrl + "OrderID=" + fragment.payInfo + "&opType=-1&UserCustomerId="
                        + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                break;
            case 30006:
                fragment.payParams = (String) msg.obj;
                // payParams is set before the screen opens, so the fragment has it when the
                // pay-mode result arrives.
                fragment.startActivityForResult(new Intent(fragment.getActivity(), Order_PayMent_Mode_Activity.class), 7777);
                break;
            default:
                break;
        }
    }
}
