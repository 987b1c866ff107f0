/*
 * Turns the order screen's handler messages into actions: WeChat pay requests, pay-dialog
 * dismissal, timeouts, delivery details, reloading the order list, refund, reminder and pay
 * confirmation, the refund and payment-mode screens, and the payment result. State passes through
 * fields on the activity. 30001 stores payInfo, selectedPosition and lastPosition and opens
 * deleteDialog, and 30002 reads lastPosition and payInfo to pick its request, so 30002 relies on
 * an earlier 30001. Likewise 30006 stores payParams and currentIndex before the payment-mode
 * screen, and 30007 uses currentIndex and currentPayMode when the result arrives.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.tencent.mm.sdk.modelpay.PayReq;
import pay.alipay.util.PayResult;

/**
 * Drives the order screen's payment, refund, reminder and delivery flows from handler messages.
 */
class AllOrderHandler extends Handler {
    final OrderManagentAllOrderActivity activity;

    AllOrderHandler(OrderManagentAllOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Code 2000 carries a ready-made PayReq, and the app id must be registered before
            // sendReq.
            case 2000:
                PayReq req = (PayReq) msg.obj;
                this.activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
                this.activity.wxApi.sendReq(req);
                if (this.activity.payDialog != null && this.activity.payDialog.isShowing()) {
                    this.activity.payDialog.dismiss();
                    return;
                }
                return;
            // 2001 only closes the pay dialog, and 8899 is ignored.
            case 2001:
                if (this.activity.payDialog != null && this.activity.payDialog.isShowing()) {
                    this.activity.payDialog.dismiss();
                    return;
                }
                return;
            case 8899:
                return;
            // A timeout first closes any pay dialog left open by a pending payment, then tells the
            // user.
            case HandlerConstant.CONNECT_TIME_OUT:
                if (this.activity.payDialog != null && this.activity.payDialog.isShowing()) {
                    this.activity.payDialog.dismiss();
                }
                Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                return;
            case 30012:
                Intent intent = new Intent(this.activity, DeliveryDetailsActivity.class);
                // msg.obj must be the order id as a String, or the cast fails.
                intent.putExtra("delivery_orderId", (String) msg.obj);
                this.activity.startActivity(intent);
                return;
            case 30000:
                Logger.log("Draco", "请求获取==已发货===" + ApiUrls.orderListUrl + "Page=" + this.activity.pageIndex + "&PageSize=10&UserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                // Reloads page pageIndex with 10 orders for the current user. With pageIndex 2 the
                // query ends in Page=2&PageSize=10&UserCustomerId= and the user's id. The log line
                // above shows the same URL.
                this.activity.requestReceiveOrders(ApiUrls.orderListUrl + "Page=" + this.activity.pageIndex + "&PageSize=10&UserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                return;
            // The order id and both positions are saved here because the 30002 confirmation reads
            // them later.
            case 30001:
                // msg.obj must be the String order id, arg1 the list position and arg2 the action
                // code.
                this.activity.payInfo = (String) msg.obj;
                this.activity.selectedPosition = msg.arg1;
                this.activity.lastPosition = msg.arg2;
                // arg2 chooses the action, where 0 is a -1 refund, 1 is a reminder, 2 is a type-3
                // refund with the total price, and anything else is payment.
                switch (this.activity.lastPosition) {
                    case 0:
                        // OrderDeleteDialog gets mode 1 here, mode 3 with the total price for
                        // action 2, and mode 0 for payment. Each dialog is given mHandler to
                        // report back to this handler.
                        this.activity.deleteDialog = new OrderDeleteDialog(this.activity.context, 1, this.activity.mHandler, "");
                        break;
                    case 1:
                        // A reminder is sent at once with no dialog, so it returns before the
                        // dialog code below.
                        this.activity.requestRefund(ApiUrls.remindUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&saleUserId=" + this.activity.extraParams.get("OrderUserCustomerId") + "&OrderID=" + this.activity.extraParams.get("OrderId") + "&UserKey=" + MChatApplication.getInstance().UserKey);
                        // The logged URL leaves out UserKey.
                        Logger.log("msg", ">>>>>>>tixing===" + ApiUrls.remindUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&saleUserId=" + this.activity.extraParams.get("OrderUserCustomerId") + "&OrderID=" + this.activity.extraParams.get("OrderId"));
                        return;
                    case 2:
                        this.activity.deleteDialog = new OrderDeleteDialog(this.activity.context, 3, this.activity.mHandler, this.activity.extraParams.get("PriceAll"));
                        break;
                    // An action code of 11001 makes no dialog; it only closes any pay dialog and
                    // shows the timeout toast.
                    case 11001:
                        if (this.activity.payDialog != null && this.activity.payDialog.isShowing()) {
                            this.activity.payDialog.dismiss();
                        }
                        Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                        return;
                    default:
                        this.activity.deleteDialog = new OrderDeleteDialog(this.activity.context, 0, this.activity.mHandler, "");
                        break;
                }
                // Every branch that breaks here has just created loadingDialog, so it is never
                // stale.
                this.activity.deleteDialog.setCanceledOnTouchOutside(true);
                this.activity.deleteDialog.setCancelable(true);
                this.activity.deleteDialog.show();
                return;
            // The user has confirmed in the dialog, and lastPosition from 30001 decides which
            // request goes out.
            case 30002:
                switch (this.activity.lastPosition) {
                    case 0:
                        // opType -1 is sent for action 0 and opType 3 for action 2, which must
                        // match the dialogs built for each.
                        this.activity.requestRefundOrders(ApiUrls.refundOrderUrl + "OrderID=" + this.activity.payInfo + "&opType=" + "-1" + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                        return;
                    // Reminders need no confirmation request.
                    case 1:
                        return;
                    case 2:
                        this.activity.requestRefundOrders(ApiUrls.refundOrderUrl + "OrderID=" + this.activity.payInfo + "&opType=" + "3" + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                        return;
                    default:
                        // Any action code other than 0, 1 or 2 pays the order saved in payInfo.
                        this.activity.requestPayOrders(ApiUrls.payOrderUrl + "OrderID=" + this.activity.payInfo + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                        return;
                }
            case 30005:
                // arg1 is the tapped order's position, read again when the refund screen returns
                // with request code 2222.
                this.activity.selectedPosition = msg.arg1;
                // Request code 2222 ties the refund screen's result back to selectedPosition.
                this.activity.startActivityForResult(new Intent(this.activity, OrderManagementRefundActivity.class), 2222);
                return;
            case 30006:
                // msg.obj must be the String order id, which is only logged here.
                this.activity.payParams = (String) msg.obj;
                // currentIndex is kept for 30007, which removes the paid order at that index.
                this.activity.currentIndex = msg.arg1;
                Logger.log("Draco", "返回付款orderid======" + this.activity.payParams);
                // Request code 7777 identifies the payment-mode result.
                this.activity.startActivityForResult(new Intent(this.activity, Order_PayMent_Mode_Activity.class), 7777);
                return;
            case 30007:
                // msg.obj is the raw pay result string, which PayResult splits into result and
                // status.
                PayResult payResult = new PayResult((String) msg.obj);
                Logger.log("Draco", "支付状态=========" + payResult.getResult());
                String resultStatus = payResult.getResultStatus();
                // "9000" is the success status from the result parser, and "8000" means the result
                // is still being confirmed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // The paid order leaves the shared static list before the empty check, so
                    // paying the last order shows the empty layout.
                    OrderManagentAllOrderActivity.allOrders.remove(this.activity.currentIndex);
                    if (OrderManagentAllOrderActivity.allOrders != null && OrderManagentAllOrderActivity.allOrders.size() == 0) {
                        this.activity.pullDownView.setVisibility(View.GONE);
                        this.activity.nullLayout.setVisibility(View.VISIBLE);
                    }
                    // Dashes in the pay mode are turned into commas for the OrderLists parameter,
                    // so "a-b" is sent as "a,b".
                    if (this.activity.currentPayMode.contains("-")) {
                        this.activity.currentPayMode = this.activity.currentPayMode.replace("-", ",");
                    }
                    // Completes the paid orders, with currentPayMode as the order list. The comma
                    // form is written back to currentPayMode, so a later payment sees it already
                    // converted.
                    this.activity.requestCompleteOrders(ApiUrls.completeOrderUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&OrderLists=" + this.activity.currentPayMode + "&UserKey=" + MChatApplication.getInstance().UserKey);
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // A pending status keeps the order in the list and sends no completion
                    // request.
                    Toast.makeText(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Any other status, null included, shows the failure toast and changes
                    // nothing.
                    Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }
}
