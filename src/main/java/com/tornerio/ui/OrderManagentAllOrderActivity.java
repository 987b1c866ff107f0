/*
 * Activity listing all of the customer's orders with paging, refunds and payment choices. onCreate
 * sets up the WeChat API, dialogs and lists, calls initView, then posts message 30000 to
 * AllOrderHandler and shows the wait dialog. onMore posts the same message with a higher
 * pageIndex. The request helpers each send a GET to a different callback holding this activity.
 * onActivityResult builds a refund URL from extraParams on code 3333 and picks a payment path on
 * code 6666.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.bean.OrderListResphone;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderManagentAllOrderActivity extends CommonBaseActivity implements PullDownView.PullDownListener {
    private DataService dataService;
    Activity context;
    PullDownView pullDownView;
    private ListView listView;
    TextView emptyText;
    LinearLayout nullLayout;
    int pageIndex = 1;
    private int lastRequestId = -100;
    int selectedPosition;
    List<OrderListResphone.TypesBean.OrderListBean> orderList;
    CircleLoadingDialog waitDialog;
    /**
     * Static, so it is shared by all instances; onCreate assigns a new empty list.
     */
    static List<OrderListResphone.TypesBean.OrderListBean> allOrders;
    OrderDeleteDialog deleteDialog;
    String payParams;
    CircleLoadingDialog payDialog;
    String payInfo;

    private MChatApplication chatApp;
    IWXAPI wxApi;
    int lastPosition = -100;
    /**
     * Must hold "OrderUserCustomerId" and "OrderId" before a 3333 result arrives, or the refund
     * URL throws NullPointerException.
     */
    Map<String, String> extraParams = null;

    public Handler mHandler = new AllOrderHandler(this);

    int currentIndex = -100;

    public void onPayResult(final String urlStr) {

    }

    private void confirmOfflinePay() {
    }

    final void requestRefund(String url) { // 退款请求

        // The callback also receives the URL.
        HttpRequestManager.getInstance().getText(url, new OrderTransferCallback(this, url));
    }

    /**
     * The reply goes to OrderManagentAllOrderRefreshCallback.
     */
    final void requestCompleteOrders(String url) {

        HttpRequestManager.getInstance().getText(url, new OrderManagentAllOrderRefreshCallback(this));
    }

    /**
     * The reply goes to AllOrderListCallback.
     */
    final void requestReceiveOrders(String url) {

        HttpRequestManager.getInstance().getText(url, new AllOrderListCallback(this));
    }

    final void requestRefundOrders(String url) {

        HttpRequestManager.getInstance().getText(url, new OrderManagentAllOrderCallback(this));
    }

    /**
     * The reply goes to DeleteOrderCallback.
     */
    final void requestPayOrders(String url) {

        HttpRequestManager.getInstance().getText(url, new DeleteOrderCallback(this));
    }

    private void initView() {
        // 设置标题
        this.findViewById(R.id.imageView_back).setOnClickListener(
                new AllOrderFinishClickListener(this));

        ((TextView) this.findViewById(R.id.back_name)).setText("全部订单");

        // payDialog is built from context, so initView must run after onCreate sets context.
        payDialog = new CircleLoadingDialog(context);
        emptyText = (TextView) findViewById(R.id.order_management_main_all_null);
        nullLayout = (LinearLayout) findViewById(R.id.order_management_main_all_null_layout);//空布局布局
        pullDownView = (PullDownView) findViewById(R.id.order_management_main_all_pulldownview);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == 3333) {
            Bundle bundle = data.getExtras();
            String ReText = bundle.getString("refundText");

            // With customer 7, OrderUserCustomerId 9, OrderId 100 and the reason "late", the query
            // reads UserCustomerId=7&saleUserId=9&OrderID=100&LiYou=late&UserKey=….
            String urlStr = ApiUrls.refundUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&" +
                    "saleUserId=" + extraParams.get("OrderUserCustomerId") + "&" + "OrderID=" + extraParams.get("OrderId")
                    + "&LiYou=" + Uri.encode(ReText) +
                    "&UserKey=" + MChatApplication.getInstance().UserKey;
            requestRefund(urlStr);

        }
        // This check runs separately from the 3333 check. "1" passes payParams on to onPayResult,
        // "2" shows payDialog and takes the offline path, and any other mode is ignored.
        if (resultCode == 6666) {
            String pay_mode = data.getStringExtra("pay_mode");
            if (pay_mode.equals("1")) {

                Logger.log("Draco", "调用支付宝支付=====");
                currentPayMode = payParams;

                onPayResult(currentPayMode);
            } else if (pay_mode.equals("2")) {
                payDialog.show();
                confirmOfflinePay();
            }

        }


        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.order_management_main_all_activity_layout);

        chatApp = MChatApplication.getInstance();
        context = this;
        // createWXAPI is called with a null app id.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        waitDialog = new CircleLoadingDialog(this);
        allOrders = new ArrayList<OrderListResphone.TypesBean.OrderListBean>();
        dataService = DataService.getInstance();
        pageIndex = 1;
        orderList = new ArrayList<OrderListResphone.TypesBean.OrderListBean>();
        allOrders = new ArrayList<OrderListResphone.TypesBean.OrderListBean>();
        // Runs after context is set, because initView uses context.
        initView();

        // Page 1 is requested through the handler, and the wait dialog covers the screen until the
        // reply.
        mHandler.sendEmptyMessage(30000);
        waitDialog.show();
    }

    String currentPayMode = "";

    @Override
    public void onMore() {
        // Another page is asked for only when orderList holds at least 10 items. With 10 items
        // pageIndex goes from 1 to 2 and message 30000 is posted again; with 7 items the load-more
        // just ends.
        if (orderList != null && orderList.size() != 0 && orderList.size() >= 10) {
            pageIndex++;
            mHandler.sendEmptyMessage(30000);
        } else {
            pullDownView.notifyLoadFinish();
        }

    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onRefresh() {

    }
}
