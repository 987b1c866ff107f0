/*
 * Lets the user pay for one or more orders by Alipay, WeChat, wallet balance or offline bank
 * transfer. onCreate reads the "order" extra. In the inquiry flow that extra is the order id, with
 * price and product name in their own extras; in other flows it is JSON listing the orders.
 * onCreate then fills the shared order id, price and name fields that every payment path reads,
 * publishes them on the application object and loads the wallet balance. onClick sends each method
 * to its own request and callback. onResume closes the screen when the application's finish flag
 * is set, and leaving through back goes through a confirm dialog.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.AliWPayBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.PreferenceUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Order_PayMent_Mode_Activity extends CommonBaseActivity implements View.OnClickListener, InputDialog.ButtonClickListener {

    Context mContext;

    /**
     * Order ids each followed by "-", for example "A-B-". Readers strip the last character, so at
     * least one id must have been appended first.
     */
    private StringBuffer orderIds;

    /**
     * Holds the value of the "isShowNet" or "isInquiry" extra and stays "" when neither is
     * present. The values "isInquiry" and "1" pick the inquiry endpoints and show the offline
     * option.
     */
    String fromSource = "";

    private TextView purseTv, purseHintTv;
    private RelativeLayout purseLayout, parentLayout, offlineLayout;

    private PopupWindow popupWindow;
    private InputDialog confirmDialog;

    public Order_PayMent_Mode_Activity() {
        mContext=this;
        orderIds = new StringBuffer();
    }

    CircleLoadingDialog loadingDialog;
    private String orderInfo;
    private AliWPayBean payBean;
    private String orderId;
    private String mainOrderId;
    /**
     * Total amount in yuan. It is sent as fen for WeChat and unchanged for the wallet.
     */
    private double totalPrice;
    private String productName;
    IWXAPI wxApi;

    double amount;

    /**
     * Builds the WeChat prepay request. The price is sent in fen, e.g. 12.5 yuan becomes 1250. The
     * amount is rounded to the nearest fen.
     */
    private void requestWxPrepay(String urlString) {
        loadingDialog = new CircleLoadingDialog(mContext);
        loadingDialog.show();
        String url = "";
        try {
            if ("isInquiry".equals(fromSource) || "1".equals(fromSource)) {
                // In inquiry flows both out_trade_no and attach carry the main order id.
                url = String.format(urlString + "?order_price=%s&product_name=%s&out_trade_no=%s&attach=%s", Math.round(totalPrice * 100), URLEncoder.encode(productName, "UTF-8"), mainOrderId, mainOrderId);
                AppConfig.isTest = true;
            } else {
                // Other flows attach the "-"-joined order ids with the trailing dash removed, for
                // example "A-B".
                url = String.format(urlString + "?order_price=%s&product_name=%s&out_trade_no=%s&attach=%s", Math.round(totalPrice * 100), URLEncoder.encode(productName, "UTF-8"), mainOrderId, orderIds.substring(0, orderIds.length() - 1));
            }

        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // The main order id is stored on AppConfig before the prepay request goes out.
        AppConfig.appChannel = mainOrderId;

        HttpRequestManager.getInstance().getText(url, new PayCallback(Order_PayMent_Mode_Activity.this));


    }

    private void loadUserAccount() {
        // The balance query sends the customer id, account id and the application's user key;
        // WalletBalanceCallback handles the reply.
        String url = ApiUrls.userCashUrl + "userCustomerID=" + CurrentUser.getInstance().userCustomerId + "&AccountID=" + CurrentUser.getInstance().accountId + "&UserKey=" + MChatApplication.getInstance().UserKey;
        HttpRequestManager.getInstance().getText(url,new WalletBalanceCallback(Order_PayMent_Mode_Activity.this));
    }


    private void showCancelConfirm() {
        // The left button ("continue paying") only dismisses the dialog. The right button
        // ("confirm leave") runs onRightClick, since this activity is the listener.
        confirmDialog = new InputDialog(this);
        confirmDialog.setTitle("提示");
        confirmDialog.setPromptText("下单后30天内未成功支付，订单将会被取消，请尽快完成支付");
        confirmDialog.setButtonTexts("继续支付", "确认离开");
        confirmDialog.setListener(this);
        confirmDialog.show();
    }

    private void initView() {
        // The "isShowNet" extra wins over "isInquiry". This must run before onCreate's checks of
        // fromSource, which depend on its value.
        if(getIntent().getStringExtra("isShowNet")!=null){
            fromSource=getIntent().getStringExtra("isShowNet");
        }else if(getIntent().getStringExtra("isInquiry")!=null){
            fromSource=getIntent().getStringExtra("isInquiry");
        }
        ((TextView) findViewById(R.id.back_name)).setText(getResources().getString(R.string.select_zf));
        findViewById(R.id.imageView_back).setOnClickListener(this);
        findViewById(R.id.order_payment_mode_zhifubao).setOnClickListener(this);//支付宝支付
        findViewById(R.id.order_payment_mode_weixin).setOnClickListener(this);//微信支付
        findViewById(R.id.order_payment_mode_offorline).setOnClickListener(this);//线下交款
        parentLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        purseLayout = (RelativeLayout) findViewById(R.id.order_payment_mode_change_purse);
        purseLayout.setOnClickListener(this);//钱包支付
        purseTv = (TextView) findViewById(R.id.change_purse_tv);
        purseHintTv = (TextView) findViewById(R.id.change_purse_hint_tv);
        // The same view that takes offline-payment clicks; onCreate shows or hides it by flow.
        offlineLayout = (RelativeLayout) findViewById(R.id.order_payment_mode_offorline);
    }

    final boolean isWxAppAvailable() {
        // Builds and registers a new API instance on each call; the result is true only when
        // WeChat is installed and supports the API.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    public void requestPayUrl(String url) {
        loadingDialog = new CircleLoadingDialog(mContext);
        loadingDialog.show();
        HttpRequestManager.getInstance().getText(url, new OrderPayResultCallback(this));
    }

    public void launchAlipay(String orderInfo, String sign) {
        // The signed order string becomes the pay info by appending the signature and declaring
        // RSA as the sign type.
        String info = orderInfo + "&sign=" + sign + "&sign_type=RSA";
        Logger.log("payment", "payInfo:" + info);
        // start the pay.
        OrderAlipayPayTask task = new OrderAlipayPayTask(this);
        // The pay info is handed to the task as its single argument.
        task.execute(new String[]{info});
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.imageView_back:
                showCancelConfirm();
                break;
            case R.id.order_payment_mode_offorline:    //线下交款
                intent.setClass(Order_PayMent_Mode_Activity.this, OrderPayMent_BankCardActivity.class);
                intent.putExtra("order", orderInfo);
                startActivity(intent);
                break;

            case R.id.order_payment_mode_zhifubao:    //支付宝支付
                // A loading dialog is shown before the signing request is posted.
                loadingDialog = new CircleLoadingDialog(mContext);
                loadingDialog.show();
                Map<String, String> params = new HashMap<String, String>();
                params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                params.put("UserKey", MChatApplication.getInstance().UserKey);

                String url = "";
                // Inquiry-style flows send TransactionNo to the supply-chain endpoint. Others call
                // AplipayTuneUp with MainOrderID.
                if ("1".equals(fromSource) || fromSource.equals("isInquiry")) {
                    params.put("TransactionNo", mainOrderId);
                    url = ApiUrls.gylRetrunAplipayInfoUrl;
                } else {
                    params.put("Method", "AplipayTuneUp");
                    params.put("MainOrderID", mainOrderId);
                    url = ApiUrls.aplipayTuneUpUrl;
                }

                HttpRequestManager.getInstance().postWithContext(url, params, this, new AliSignCallback(this));
                break;

            case R.id.order_payment_mode_weixin:    //微信支付
                String urlString;
                // The prepay endpoint also depends on the flow, and requestWxPrepay uses the same
                // test to choose its parameters.
                if ("isInquiry".equals(fromSource) || "1".equals(fromSource)) {
                    urlString = AppConfig.local("https://download.app.example/ichat/cgi/wxpay_pay2.action");
                } else {
                    urlString = AppConfig.local("https://download.app.example/ichat/cgi/wxpay_pay1.action");
                }
                requestWxPrepay(urlString);
                break;

            case R.id.order_payment_mode_change_purse:
                // The wallet popup is inflated once and reused, so its order text, customer name
                // and amount are fixed at first display.
                if (popupWindow == null) {
                    View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_bottom_pay, null);
                    popupView.findViewById(R.id.tv_confirm_pay).setOnClickListener(this);
                    // On HTC devices an extra margin view is shown in the popup.
                    if ("htc".equalsIgnoreCase(Build.BRAND)) {
                        popupView.findViewById(R.id.view_margin).setVisibility(View.VISIBLE);
                    }
                    ((TextView) popupView.findViewById(R.id.tv_order_detail)).setText(productName);
                    ((TextView) popupView.findViewById(R.id.tv_soumai_number)).setText(CurrentUser.getInstance().userCustomerName);
                    ((TextView) popupView.findViewById(R.id.tv_pay_amount)).setText(totalPrice + "元");
                    popupView.findViewById(R.id.iv_cancel_pay).setOnClickListener(this);
                    // The popup is full-screen and focusable; its confirm and cancel buttons route
                    // back into this onClick.
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                }
                popupWindow.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);
                break;

            case R.id.tv_confirm_pay:
                if (popupWindow != null)
                    popupWindow.dismiss();

                // The subject is URL-encoded only after "&", "#" and "%" are removed from the
                // product name.
                String purseUrl = null;
                try {
                    // Wallet payment sends total_fee in yuan, not fen. The body field uses the
                    // "-"-joined order ids (in inquiry flows the one order) that onCreate collected.
                    purseUrl = ApiUrls.changePaymentUrl + "Method=ChangePay" +
                            "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId +
                            "&UserKey=" + MChatApplication.getInstance().UserKey +
                            "&out_trade_no=" + mainOrderId +
                            "&body=" + orderIds.substring(0, orderIds.length() - 1) +
                            "&total_fee=" + String.valueOf(totalPrice) +
                            "&subject=" + URLEncoder.encode(productName.replaceAll("&", "").replaceAll("#", "").replaceAll("%", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The wallet payment goes through the shared request path, where
                // OrderPayResultCallback handles the answer.
                requestPayUrl(purseUrl);
                break;

            case R.id.iv_cancel_pay:
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_payment_mode_layout);

        wxApi = WXAPIFactory.createWXAPI(mContext,null);
        orderInfo = getIntent().getStringExtra("order");
        Logger.log("payment", "orders:" + orderInfo);
        initView();

        // In the inquiry flow the order extra is the order id itself, and price and product name
        // come from their own extras.
        if (fromSource.equals("isInquiry")) {
            findViewById(R.id.order_payment_mode_fenge0).setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("price") != null)
                totalPrice = Double.valueOf(getIntent().getStringExtra("price"));
            if (getIntent().getStringExtra("productname") != null)
                productName = getIntent().getStringExtra("productname");
            mainOrderId = orderInfo;
            // The single id gets the same trailing "-" so code that strips the last character
            // works in both flows.
            orderIds.append(mainOrderId).append("-");
            MChatApplication.getInstance().attachNo = mainOrderId;
        } else {
            if ("1".equals(fromSource)) {
                findViewById(R.id.order_payment_mode_fenge0).setVisibility(View.VISIBLE);
                offlineLayout.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.order_payment_mode_fenge0).setVisibility(View.GONE);
                offlineLayout.setVisibility(View.GONE);
            }
            try {
                // A malformed order JSON shows an error toast and closes the screen; the return
                // stops the rest of setup from running without orders.
                payBean = JSON.parseObject(orderInfo, AliWPayBean.class);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "未知错误", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            List<AliWPayBean.DataBean> list = payBean.getData();
            // Every order id is appended with a "-". The main order id, total price and product
            // name are overwritten on each pass, so the last entry's values are kept.
            for (AliWPayBean.DataBean bean : list) {
                orderId = bean.getOrderID();
                Log.e("orderlog", "      orderID:" + orderId);
                orderIds.append(orderId).append("-");
                mainOrderId = bean.getMainOrderID();
                totalPrice = bean.getPriceAll();
                productName = bean.getProductName();
            }
            // The last "-" is stripped, for example "A-B-" becomes "A-B". This needs at least one
            // entry in the data list.
            String orderIT=orderIds.substring(0, orderIds.length() - 1);
            MChatApplication.getInstance().attachNo = orderIT;
        }
        // The main order id and price (narrowed to float) are stored on the application object for
        // the rest of the payment flow.
        MChatApplication.getInstance().wxOrderNumber = mainOrderId;
        MChatApplication.getInstance().allPrice = (float) totalPrice;

        loadUserAccount();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press opens the leave dialog; repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showCancelConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick() {
        confirmDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before finishing so it cannot close a later payment screen. Result
        // code 17 is returned to the caller.
        if (MChatApplication.getInstance().isFinish) {
            MChatApplication.getInstance().isFinish = false;
            setResult(17);
            finish();
        }
    }

    @Override
    public void onRightClick() {
        confirmDialog.dismiss();
        // The web-page JS flag is set and this screen finished before, in the show-net flow, the
        // order management page is opened.
        ShowNetPagesActivity.setisUseJS(true);
        finish();
        if (StringUtils.isNotEmpty(fromSource) && fromSource.equals("isShowNet")) {
            Intent intent = new Intent(Order_PayMent_Mode_Activity.this, ChamberAlertH5Activity.class);
            // The current time is saved as "StartTime" before the order list page is launched with
            // its two URLs.
            PreferenceUtils.getInstance().putLong("StartTime", System.currentTimeMillis());
            intent.putExtra("title", getResources().getString(R.string.my_order));
            intent.putExtra("url", ApiUrls.orderManagerUrl + "?MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
            intent.putExtra("url2", ApiUrls.orderListMyUrl + CurrentUser.getInstance().userCustomerId);
            startActivity(intent);
        }
    }
}
