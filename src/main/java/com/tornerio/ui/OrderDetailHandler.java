/*
 * Handles UI-thread messages for an order detail screen, keyed on message.what: it builds request
 * URLs from the current user's id and key plus the activity's orderId and passes them to the
 * activity's request methods, closes dialogs, sends WeChat pay requests, and reads Alipay results.
 * A first switch covers network, dialog and order-operation codes, and a second switch after it
 * handles the Alipay result code 1. All state is read and written through fields of the owning
 * OrderDetailActivity, chiefly orderStatus, orderId, paidOrderList and framementType, so those
 * fields decide which URL each message produces.
 */
package com.tornerio.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import pay.alipay.util.PayResult;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every message acts on the single activity passed in at construction; the no-argument super()
 * ties this handler to the Looper of the thread that creates it.
 */
class OrderDetailHandler extends Handler {
    final OrderDetailActivity activity;

    OrderDetailHandler(OrderDetailActivity orderdetailactivity) {
        super();
        activity = orderdetailactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2000:// 微信支付请求
                // message.obj must hold a PayReq here, or the cast throws ClassCastException.
                PayReq payReq = (PayReq) message.obj;
                // The app is registered again before each sendReq, and the loading dialog is
                // closed only after the request has been sent.
                activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
                activity.wxApi.sendReq(payReq);
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                break;
            case 2001:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                break;
            case 50001:// 获取物流公司列表
                String logisticsCompanyUrl = ApiUrls.logisticsCompanyUrl +
                        "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" +
                        MChatApplication.getInstance().UserKey + "&methodData=GetKuaiDiComp";
                activity.requestLogistics(logisticsCompanyUrl);
                break;

            case 30002:
                if (activity.actionSheet != null && activity.actionSheet.isShowing()) {
                    activity.actionSheet.dismiss();
                }
                // Status 2 sends a confirm-receipt request with opType=3, and any other status
                // sends a refund request for the same order.
                if (activity.orderStatus == 2) {
                    String confirmUrl = ApiUrls.confirmReceiptUrl +
                            "OrderID=" + activity.orderId + "&opType=3&UserCustomerId="
                            + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
                    activity.requestConfirmReceipt(confirmUrl);
                } else {
                    String refund = ApiUrls.refundUrl +
                            "OrderID=" + activity.orderId + "&UserCustomerId="
                            + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
                    activity.requestRefund(refund);
                }
                break;
            case 40001:
                activity.requestReturn(ApiUrls.returnUrl + "OrderID=" + activity.orderId);
                break;

            case HandlerConstant.CONNECT_TIME_OUT:// 连接超时
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;

            case 80000:// 获取订单详情
                // The loading dialog is shown before the detail request starts, so the user sees
                // progress while it loads.
                activity.loadingDialog.show();
                String orderUrl = ApiUrls.weixinShopJiekouUrl + "Orderdetail&uid=" + CurrentUser.getInstance().userCustomerId + "&OrderId=" + activity.orderId;
                Logger.debug("OrderDetail", "获取订单详情=====" + orderUrl);
                activity.loadOrderDetail(orderUrl);
                break;

                // 订单操作
            case HandlerConstant.COMMON_DIALOG_CONFIRM:
                String deleteOrder = ApiUrls.weixinShopJiekouUrl + "Orderdel&uid=" + CurrentUser.getInstance().userCustomerId + "&OrderId=" + activity.orderId;
                // Statuses -1, 2, 3 and 6 send the delete request with operation code 6, status 8
                // sends Orderbackok with code 8, and any other status sends nothing.
                if (activity.orderStatus == -1 || activity.orderStatus == 2 || activity.orderStatus == 3 || activity.orderStatus == 6) {
                    activity.postOrderOperation(deleteOrder, 6);
                } else if (activity.orderStatus == 8) {
                    String url = ApiUrls.weixinShopJiekouUrl + "Orderbackok&uid=" + CurrentUser.getInstance().userCustomerId +
                            "&OrderId=" + activity.orderId;
                    activity.postOrderOperation(url, 8);
                }
                break;
                // 发货
            case HandlerConstant.RESULT_ORDER_LOGISTICS_DIALOG:
                // message.obj is an "&"-separated string that needs at least three parts, for
                // example "A&B&C" gives shipping_name=A and extension_code=C, with the middle part
                // unused. A null or empty string leaves data null, and the case ends without a
                // request.
                String message_array = (String) message.obj;
                String[] data = null;
                if (StringUtils.isNotEmpty(message_array)) {
                    data = message_array.split("&");
                }
                if (data == null || data.length < 3) {
                    break;
                }
                String receive = ApiUrls.weixinShopJiekouUrl + "Orderto&uid=" + CurrentUser.getInstance().userCustomerId + "&OrderId=" + activity.orderId + "&shipping_name=" + data[0] + "&extension_code=" + data[2];
                activity.postOrderOperation(receive, 3);
                break;
                // 退货/退款处理，rResult 为 2
            case 2105603:

                String reutrn_result2 = (String) message.obj;
                // The seller's reason is passed through Uri.encode so spaces or "&" in it cannot
                // break the query; rResult=2 is paired with operation code 5.
                String post_data = ApiUrls.weixinShopJiekouUrl + "Orderback&uid=" + CurrentUser.getInstance().userCustomerId + "&OrderId=" + activity.orderId + "&rResult=2&sellReason=" + Uri.encode(reutrn_result2);
                activity.postOrderOperation(post_data, 5);
                break;
                // 退货/退款处理，rResult 为 4
            case 2105602:
                String reutrn_result = (String) message.obj;
                // Same as the case above, except that rResult=4 is paired with operation code 4.
                String post_data2 = ApiUrls.weixinShopJiekouUrl + "Orderback&uid=" + CurrentUser.getInstance().userCustomerId + "&OrderId=" + activity.orderId + "&rResult=4&sellReason=" + Uri.encode(reutrn_result);
                activity.postOrderOperation(post_data2, 4);
                break;
        }

        // Runs after the first switch on the same message, so the Alipay result code is handled
        // here and not above.
        switch (message.what) {

            case 1:// 支付宝支付返回成功或失败
                // message.obj is the raw Alipay result string, and PayResult.parse extracts
                // resultStatus from it.
                PayResult payResult = new PayResult((String) message.obj);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {// resultStatus 为”9000”则代表支付成功
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // Dashes in the paid order list become commas before it is reported, for
                    // example "12-34" becomes "12,34".
                    if (activity.paidOrderList.contains("-")) {
                        activity.paidOrderList = activity.paidOrderList.replace("-", ",");
                    }
                    activity.reportOrderPaid(ApiUrls.orderPaidUrl +
                            "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&OrderLists="
                            + activity.paidOrderList + "&UserKey=" + MChatApplication.getInstance().UserKey);
                    // After a successful payment the screen is updated locally to status 1 without
                    // reloading the order, and the after-sales and delete actions are hidden.
                    activity.orderStatus = 1;
                    activity.afterSalesText.setText("提醒发货");
                    activity.afterSalesText.setVisibility(View.GONE);
                    activity.deleteText.setVisibility(View.GONE);
                    activity.payPriceText.setText("");
                    // The payment time shown is the device's local clock when the callback
                    // arrives.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = dateFormat.format(new Date());
                    activity.timeText.setText("付款时间: " + time);

                    /**
                     * 支付宝支付成功，直接把订单状态改变
                     */
                    if (
                            "oder_payment".equals(activity.framementType)) {

                    } else if ("fragment_all".equals((activity.framementType))) {
                        // This static field is shared by every OrderManagementAllFragment and
                        // changes only when framementType is "fragment_all"; the "oder_payment"
                        // branch does nothing.
                        OrderManagementAllFragment.orderStatus = 1;
                    }
                } else {
                    // “8000” 代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000" means the result is still being confirmed, and every other status
                        // is reported as a failure.
                        Toast.makeText(activity, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }
}
