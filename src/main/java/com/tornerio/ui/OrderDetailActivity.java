/*
 * Displays one order and offers the actions its status allows: closing an unpaid order, confirming
 * shipment, agreeing to or rejecting a return, marking a return complete, deleting the order, and
 * copying its id. onCreate binds the views, reads the order id from the intent and sends message
 * 80000 to mHandler. Requests go through HttpRequestManager with callback objects that hold this
 * activity. fillOrderDetail renders the first order record and, through parseOrderStatus, sets the
 * shared orderStatus field, which onClick later reads to decide what each footer button does. An
 * unpaid order gets a 24-hour countdown from its order time, and once that has run out a prompt
 * offers to close the order.
 */
package com.tornerio.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.OrderDetailAdapter;
import com.tornerio.bean.LogisticsCompany;
import com.tornerio.bean.OrderDetailResponse;
import com.tornerio.bean.response.LogisticsResponse;
import com.tornerio.dialog.ConfirmDialog;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.dialog.OrderDetailDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.NoScrollListView;
import com.tornerio.view.SoleImageView;
import com.tornerio.view.TimerTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Listens for clicks on the footer, back and copy views, and implements
 * InputDialog.ButtonClickListener for the payment-timeout prompt raised in startCountdown.
 */
public class OrderDetailActivity extends CommonBaseActivity implements View.OnClickListener, InputDialog.ButtonClickListener {
    RelativeLayout noDataLayout;
    NoScrollListView productListView;                        //商品信息
    private TextView priceAllText;                      //商品总价
    private TextView freightText;                        //运费
    private TextView couponText;                       //优惠卡
    private SoleImageView companyImage;                     //公司LOGO
    private TextView userNameText;                           //用户名
    private TextView phoneText;                           //电话
    private TextView addressText;                        //详细地址
    private TextView storeNameText;                         //公司名称
    private TextView orderIdText;                           //订单ID
    TextView payPriceText;                     //付款金额
    TextView timeText;                            //付款/下单时间
    TimerTextView endTimeView;      //自动关闭时间
    TextView afterSalesText;         //关闭订单/确认发货/不同意退货/退货完成
    TextView deleteText;               //删除订单/同意退货
    private TextView returnReasonText;                     //退货理由
    private TextView businessAdviceText;                         //商家意见
    private TextView merchantReplyText;                        //商家回复
    private TextView distributionText;                               //配送方式
    private TextView logisticsCompanyText;                      //物流公司
    private TextView logisticsCodeText;                       //物流单号
    private TextView payTypeText;                     //支付方式
    private TextView invoiceStartText;                     //发票左侧抬头
    private TextView invoiceTopRightText;                     //发票顶部右侧抬头
    private TextView invoiceEndText;                     //发票右侧抬头
    private TextView buyerMessageText;                     //买家留言
    private TextView rightTitleText;                     //复制
    TextView titleText;                             //标题
    ScrollView scrollView;                        //滚动主面板
    TextView footerDivider;                           //底部分割线
    LinearLayout footerLayout;                    //底部按钮面板

    Context mContext = OrderDetailActivity.this;
    private MChatApplication chatApplication;
    private DataService orderService;//订单数据
    OrderDeleteDialog actionSheet;
    String orderId;//订单id
    /**
     * Starts at -100, which parseOrderStatus never assigns, so until an order is parsed
     * fillOrderDetail takes its default branch and onClick's status switches do nothing. Later
     * values are -1 (server code 100, closed), 0 to 4, 6 and 7, plus 8, which only
     * fillOrderDetail's case 4 sets to mean the return-complete button.
     */
    int orderStatus = -100;//订单状态
    /**
     * Server status as text, then its display label from parseOrderStatus.
     */
    private String orderStatusText;
    private String orderStatusDesc;
    ArrayList<LogisticsResponse> logisticsResponses = null;//物流信息
    /**
     * Buyer's return reason, passed to both return dialogs opened in status 7.
     */
    private String buyReason;
    String paidOrderList = "";
    String framementType;
    CircleLoadingDialog loadingDialog;
    List<OrderDetailResponse.TypesBean.OrderInfoBean.OrderDetailsBean> orderDetails;
    List<OrderDetailResponse.TypesBean.OrderInfoBean> orderInfos;
    OrderDetailAdapter productAdapter;

    /**
     * Handed to the shipping dialog opened by the after-sales button in status 1.
     */
    List<LogisticsCompany.TypesEntity.KuaiDiCompEntity> companyList;
    IWXAPI wxApi;
    /**
     * Created only by startCountdown when payment time has run out; onLeftClick and onRightClick
     * dismiss it.
     */
    private InputDialog confirmDialog;
    /**
     * Built at field initialisation with this activity; onCreate posts to it, and the dialogs
     * opened from onClick receive it.
     */
    Handler mHandler = new OrderDetailHandler(OrderDetailActivity.this);

    /**
     * Each request helper below sends a GET for text through the HttpRequestManager singleton and
     * passes the reply to a new callback object built with this activity, so the reply can act on
     * this screen.
     */
    final void requestConfirmReceipt(String url) {
        HttpRequestManager.getInstance().getText(url, new OrderStatusCallback(this));
    }

    final void requestLogistics(String url) {
        HttpRequestManager.getInstance().getText(url, new OrderDetailLogisticsCallback(this));
    }

    /**
     * The operation code travels into the callback with the request; both the close-order button
     * and the timeout prompt pass 1 with the Orderoff URL.
     */
    final void postOrderOperation(String url, int operation) {
        HttpRequestManager.getInstance().getText(url, new OrderActionCallback(this, operation));
    }

    final void requestReturn(String url) {
        HttpRequestManager.getInstance().getText(url, new LogisticsCallback(this));
    }

    final void reportOrderPaid(String url) {
        HttpRequestManager.getInstance().getText(url, new OrderDetailPaidCallback(this));
    }

    final void requestRefund(String url) {
        HttpRequestManager.getInstance().getText(url, new OrderDetailCallback(this));
    }

    final void loadOrderDetail(String url) {
        HttpRequestManager.getInstance().getText(url, new OrderDetailLoadCallback(this));
    }

    /**
     * Besides binding views, this wires the copy, after-sales, delete and back clicks to onClick.
     * It hides the scroll panel, footer divider and footer so nothing shows before data arrives,
     * and it creates empty order lists so later code finds them non-null.
     */
    private void initView() {
        noDataLayout = (RelativeLayout) findViewById(R.id.no_date_layout);
        TextView textView = (TextView) findViewById(R.id.custom_empty_tv1);
        textView.setText("暂无数据");
        noDataLayout.setVisibility(View.GONE);

        productListView = (NoScrollListView) findViewById(R.id.order_detail_product_listview);
        priceAllText = (TextView) findViewById(R.id.order_detail_status_text2);
        freightText = (TextView) findViewById(R.id.order_detail_status_text4);
        couponText = (TextView) findViewById(R.id.order_detail_status_text3);

        companyImage = (SoleImageView) findViewById(R.id.order_detail_company_image);

        userNameText = (TextView) findViewById(R.id.order_detail_username);
        phoneText = (TextView) findViewById(R.id.order_detail_phone);
        addressText = (TextView) findViewById(R.id.order_detail_address_xiangxi);
        storeNameText = (TextView) findViewById(R.id.order_detail_company_name);

        orderIdText = (TextView) findViewById(R.id.order_detail_order_id);
        payPriceText = (TextView) findViewById(R.id.order_detail_order_zhifu);
        timeText = (TextView) findViewById(R.id.order_detail_order_time);

        endTimeView = (TimerTextView) findViewById(R.id.order_detail_end_time);
        afterSalesText = (TextView) findViewById(R.id.order_detail_shouhou_text);
        deleteText = (TextView) findViewById(R.id.order_detail_del_text);

        returnReasonText = (TextView) findViewById(R.id.order_return_reasons_text);
        businessAdviceText = (TextView) findViewById(R.id.order_businessadvice_text);
        merchantReplyText = (TextView) findViewById(R.id.order_merchantreply_text);

        distributionText = (TextView) findViewById(R.id.distribution_method_txt);
        logisticsCompanyText = (TextView) findViewById(R.id.order_logisticscompany_text);
        logisticsCodeText = (TextView) findViewById(R.id.order_logisticscode_text);
        payTypeText = (TextView) findViewById(R.id.payment_method_txt);
        invoiceStartText = (TextView) findViewById(R.id.order_invoice_star_context);
        invoiceTopRightText = (TextView) findViewById(R.id.order_invoice_top_right);
        invoiceEndText = (TextView) findViewById(R.id.order_invoice_end_context);

        buyerMessageText = (TextView) findViewById(R.id.order_buyermessage_text);
        rightTitleText = (TextView) findViewById(R.id.tv_right_title);
        rightTitleText.setOnClickListener(this);
        afterSalesText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        findViewById(R.id.imageView_back).setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.back_name);
        titleText.setText("订单详情");

        scrollView = (ScrollView) findViewById(R.id.order_detail_scrollview);
        footerDivider = (TextView) findViewById(R.id.order_detail_footer_fenge);
        footerLayout = (LinearLayout) findViewById(R.id.order_detail_footer_layout);
        scrollView.setVisibility(View.GONE);
        footerDivider.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);

        orderInfos = new ArrayList<>();
        orderDetails = new ArrayList<>();

    }

    /**
     * Only element 0 of the list is rendered. The status is parsed first because everything below
     * reads orderStatus. With a null or empty list, no fields are filled and the status switch
     * runs on whatever orderStatus already holds.
     */
    final void fillOrderDetail(List<OrderDetailResponse.TypesBean.OrderInfoBean> data) {

        //下单时间  详细地址   订单金额 优惠券 邮费    物流公司  运送方式  买家留言

        if (data != null && data.size() > 0) {
            Logger.log("msg", ">>>>>>>>>==" + data.get(0).getOrderStatus());
            // String.valueOf never returns null, so parseOrderStatus always runs; a non-numeric
            // status would make Integer.parseInt throw NumberFormatException.
            orderStatusText = String.valueOf(data.get(0).getOrderStatus());
            if (null != orderStatusText)
                orderStatusDesc = parseOrderStatus(orderStatusText);
            priceAllText.setText("￥" + data.get(0).getPriceAll());
            couponText.setText("￥" + data.get(0).getConponsValue());
            freightText.setText("￥" + data.get(0).getFreight());

            userNameText.setText(data.get(0).getUserName());
            phoneText.setText(data.get(0).getPhone());
            addressText.setText(data.get(0).getUserAddr());
            storeNameText.setText(data.get(0).getStoreName());

            orderIdText.setText(data.get(0).getOrderId());

            String temp = "实付金额: ￥" + data.get(0).getOrderPriceAll();
            SpannableStringBuilder ss = new SpannableStringBuilder(temp);
            // Greys characters 0 to 4, the five-character label before the space. For "实付金额: ￥99"
            // that covers "实付金额:" and leaves "￥99" in the default colour.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            payPriceText.setText(ss);

            // Unpaid and closed orders show the order time; every other status shows the payment
            // time.
            if (orderStatus == 0 || orderStatus == -1) {
                timeText.setText("下单时间: " + data.get(0).getOrderTime());
            } else {
                timeText.setText("付款时间: " + data.get(0).getPaymentTime());
            }
            buyerMessageText.setText(data.get(0).getBuyMessage());
            buyReason = String.valueOf(data.get(0).getBuyReason());

            // Stopped before any restart so re-rendering never leaves an old countdown running;
            // only status 0 starts a new one.
            endTimeView.stop();
            if (orderStatus == 0) {
                startCountdown(data.get(0).getOrderTime());
            }

            // The logo comes from CurrentUser.spareC, not from the order record.
            companyImage.setImageUrl(CurrentUser.getInstance().spareC);

            // An invoice flag of 1 shows the invoice block with its recipient and hides the
            // top-right label; any other value hides the block and shows that label.
            if (data.get(0).getIsInvoice() == 1) {
                findViewById(R.id.order_detail_invoice_content).setVisibility(View.VISIBLE);
                invoiceStartText.setText(data.get(0).getInvoiceTo());
                invoiceEndText.setText("");
                invoiceTopRightText.setVisibility(View.GONE);
            } else {
                findViewById(R.id.order_detail_invoice_content).setVisibility(View.GONE);
                invoiceTopRightText.setVisibility(View.VISIBLE);
            }

            // An empty pay type shows "暂无". An empty distribution mode leaves the text from the
            // layout, and the logistics rows become visible only when a company name is present.
            payTypeText.setText(StringUtils.isNotEmpty(data.get(0).getPayType()) ? data.get(0).getPayType() : "暂无");
            if (StringUtils.isNotEmpty(data.get(0).getDistributionMode()))
                distributionText.setText(data.get(0).getDistributionMode());
            if (StringUtils.isNotEmpty(data.get(0).getLogisticsCompany())) {
                logisticsCompanyText.setVisibility(View.VISIBLE);
                logisticsCodeText.setVisibility(View.VISIBLE);
                logisticsCompanyText.setText("物流公司 : " + data.get(0).getLogisticsCompany());
                logisticsCodeText.setText("物流单号 : " + data.get(0).getLogisticsNO());
            }

        }
        Logger.log("msg", ">>>>>>>>>>>=current==" + orderStatus);

        // Statuses -1, 2, 3, 6 and 7 break and reach the last line, which shows the delete button.
        // Statuses 0, 1 and 4, and any unlisted value, return before it.
        switch (orderStatus) {
            case -1:         //订单关闭
                titleText.setText("已关闭");
                afterSalesText.setVisibility(View.GONE);
                deleteText.setText("删除订单");
                break;
            case 0:        //待付款
                // Unpaid: the after-sales button becomes "close order", which onClick maps to the
                // Orderoff request.
                titleText.setText("待付款");
                View boomLayout1 = findViewById(R.id.order_detail_boom_layout1);
                boomLayout1.setVisibility(View.VISIBLE);

                afterSalesText.setText("关闭订单");
                afterSalesText.setVisibility(View.VISIBLE);
                deleteText.setVisibility(View.GONE);


                return;
            case 1:    //待发货
                titleText.setText("待发货");
                afterSalesText.setText("确认发货");
                afterSalesText.setBackgroundResource(R.drawable.corners_btn);
                afterSalesText.setVisibility(View.VISIBLE);
                deleteText.setVisibility(View.GONE);
                return;
            case 2:   //已发货
                titleText.setText("已发货");
                afterSalesText.setVisibility(View.GONE);
                // Shipped and completed orders hide the whole footer, so no button is reachable.
                findViewById(R.id.order_detail_footer_layout).setVisibility(View.GONE);
                break;
            case 3:     //订单完成
                titleText.setText("已完成");
                afterSalesText.setVisibility(View.GONE);
                findViewById(R.id.order_detail_footer_layout).setVisibility(View.GONE);
                break;
            case 6:     //订单成功
                titleText.setText("已完成");
                deleteText.setText("删除订单");
                afterSalesText.setVisibility(View.GONE);
                break;
            case 7:         // 退款中
                // Return requested: the after-sales button rejects and the delete button agrees;
                // onClick opens OrderDetailDialog in mode "2" or "1" for them. Both branches below
                // hide the advice and reply rows and differ only in the reason text.
                titleText.setText("退款中");
                findViewById(R.id.order_reasons_return_layout).setVisibility(View.VISIBLE);

                if (StringUtils.isNotEmpty(data.get(0).getBuyReason())) {
                    findViewById(R.id.order_detail_businessadvice_layout).setVisibility(View.GONE);
                    findViewById(R.id.order_detail_merchantreply_layout).setVisibility(View.GONE);

                    returnReasonText.setText(String.valueOf(data.get(0).getBuyReason()));
                } else {
                    returnReasonText.setText("无退货原因");
                    findViewById(R.id.order_detail_businessadvice_layout).setVisibility(View.GONE);
                    findViewById(R.id.order_detail_merchantreply_layout).setVisibility(View.GONE);
                }


                afterSalesText.setText("不同意退货");
                afterSalesText.setBackgroundResource(R.drawable.corners_btn);
                afterSalesText.setVisibility(View.VISIBLE);
                deleteText.setText("同意退货");

                break;

            case 4:    //退款中
                // This case reads data.get(0) outside the earlier size check, so it expects a
                // non-empty list whenever orderStatus is 4.
                if (StringUtils.isNotEmpty(data.get(0).getSellReason())) {
                    findViewById(R.id.order_detail_businessadvice_layout).setVisibility(View.VISIBLE);


                    // Sell-reason codes 1 to 4 map to the labels below; any other code leaves the
                    // advice text blank. Codes 3 and 4 hide the footer.
                    int index = (int) data.get(0).getSellReason();

                    switch (index) {
                        case 1:
                            businessAdviceText.setText("发起退货");
                            break;
                        case 2:
                            businessAdviceText.setText("同意退货");
                            afterSalesText.setVisibility(View.VISIBLE);
                            afterSalesText.setText("退货完成");
                            orderStatus = 8;
                            break;
                        case 3:
                            businessAdviceText.setText("退货完成");
                            findViewById(R.id.order_detail_footer_layout).setVisibility(View.GONE);
                            break;
                        case 4:
                            businessAdviceText.setText("不同意退货");
                            findViewById(R.id.order_detail_footer_layout).setVisibility(View.GONE);
                            break;
                        default:
                            businessAdviceText.setText("");
                            break;
                    }
                } else {
                    findViewById(R.id.order_detail_businessadvice_layout).setVisibility(View.GONE);
                }

                // The merchant reply row shows the raw sell-reason value as text.
                if (StringUtils.isNotEmpty(data.get(0).getSellReason())) {
                    findViewById(R.id.order_detail_merchantreply_layout).setVisibility(View.VISIBLE);
                    merchantReplyText.setText(String.valueOf(data.get(0).getSellReason()));
                } else {
                    findViewById(R.id.order_detail_merchantreply_layout).setVisibility(View.GONE);
                }

                // Whatever the inner switch chose, these lines make the after-sales button read
                // "退货完成" and set orderStatus to 8. A later tap then opens the return-complete
                // confirmation, even for sell reason 3, where the footer holding the button is
                // hidden.
                titleText.setText("退款中");
                afterSalesText.setVisibility(View.VISIBLE);
                afterSalesText.setText("退货完成");
                orderStatus = 8;

                deleteText.setVisibility(View.GONE);
                findViewById(R.id.order_reasons_return_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.order_return_reasons_layout).setVisibility(View.VISIBLE);
                returnReasonText.setText(StringUtils.isNotEmpty(data.get(0).getBuyReason()) ? String.valueOf(data.get(0).getBuyReason()) : "无退货理由");


                return;

            default:
                afterSalesText.setVisibility(View.GONE);
                return;
        }
        deleteText.setVisibility(View.VISIBLE);

    }

    /**
     * Maps the server code to a display label and, as a side effect, sets orderStatus. Code 100
     * becomes -1. Code 5 sets only the label. Any unlisted code returns "" and leaves orderStatus
     * unchanged.
     */
    private String parseOrderStatus(String status) {
        int statusValue = Integer.parseInt(status);
        String str = "";
        switch (statusValue) {
            case 0:
                str = "待付款";
                orderStatus = 0;
                break;
            case 1:
                str = "待发货";
                orderStatus = 1;
                break;
            case 2:
                str = "已发货";
                orderStatus = 2;
                break;
            case 3:
                str = "已收货";
                orderStatus = 3;
                break;
            case 4:
                str = "退款中";
                orderStatus = 4;
                break;
            case 6:
                str = "交易成功";
                orderStatus = 6;
                break;
            case 5:
                str = "维权中";
                break;
            case 7:
                str = "申请退款";
                orderStatus = 7;
                break;
            case 100:
                str = "订单关闭";
                orderStatus = -1;
                break;
        }
        return str;
    }

    private void startCountdown(String time) {
        // The order is due 24 hours after its order time. For an order placed at 10:00:00 with now
        // 15:30:20, diff is 24h minus 5h30m20s, which gives 0 days, 18 hours, 29 minutes and 40
        // seconds.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        //设置转换的时区
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        long millionSeconds = System.currentTimeMillis();
        // Now is formatted in Asia/Shanghai and parsed back by df in the device zone. The two
        // timestamps are therefore compared as Shanghai wall-clock strings, whatever zone the
        // device uses.
        String timeNow = sdf.format(new Date(millionSeconds));

        try {
            Date oldTime = df.parse(time);
            Date timetNow = df.parse(timeNow);

            // Once 24 hours or more have passed, no countdown starts. The prompt's right button
            // sends the close-order request through onRightClick.
            if (timetNow.getTime() - oldTime.getTime() >= 24 * 3600 * 1000) {
                confirmDialog = new InputDialog(OrderDetailActivity.this, false);
                confirmDialog.setPromptText("付款超时,订单已自动关闭");
                confirmDialog.setListener(this);
                confirmDialog.show();

                return;
            }

            long diff = oldTime.getTime() + 24 * 3600 * 1000 - timetNow.getTime();//这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

            long second = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;

            Logger.log("msg", ">>>>>>>>>>>>=times=>>>>" + days + "天" + hours + "小时" + minutes + "分" + second + "秒");
            // The days slot is always 0. Whenever now is at or after the order time, diff stays
            // within 24 hours, so the timer only needs hours, minutes and seconds.
            long times[] = {0, hours, minutes, second};
            endTimeView.setTimes(times);
            endTimeView.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                // The countdown is stopped before finishing so it does not keep ticking after the
                // screen closes.
                endTimeView.stop();
                finish();
                break;
            case R.id.order_detail_shouhou_text:
                // The after-sales button's meaning depends on orderStatus: 0 closes the order, 1
                // opens the shipping dialog with companyList, 8 confirms return completion, and 7
                // opens the reject-return dialog in mode "2". Other statuses ignore the tap.
                switch (orderStatus) {
                    case 0:
                        postOrderOperation(ApiUrls.weixinShopJiekou2Url + "Orderoff" + "&uid=" + CurrentUser.getInstance().userCustomerId + "&OrderId=" + orderId, 1);
                        break;
                    case 1:
                        Dialog transferDialog = new OrderDetailDialog(OrderDetailActivity.this, mHandler, companyList);
                        transferDialog.show();

                        break;
                    case 8:
                        // Tells the user the order closes automatically after the return is
                        // completed, and asks them to confirm the returned goods have arrived
                        // intact.
                        AlertDialog returnDialog = new ConfirmDialog(mContext, "退货完成后，订单将自动关闭，请确认收到买家退货并确保货物无误", mHandler, "取消", "退货完成");
                        returnDialog.show();
                        break;
                    case 7:
                        transferDialog = new OrderDetailDialog(OrderDetailActivity.this, mHandler, "2", buyReason);
                        transferDialog.show();
                        break;
                }
                break;
            case R.id.order_detail_del_text:
                // In status 7 this button means "agree to return", so it opens the refund dialog
                // in mode "1". For statuses 2, 3, 6 and -1 it asks before deleting. Other statuses
                // do nothing.
                if (orderStatus == 7) {
                    Dialog transferDialog = new OrderDetailDialog(OrderDetailActivity.this, mHandler, "1", buyReason);

                    transferDialog.show();
                } else if (orderStatus == 2 || orderStatus == 3 || orderStatus == 6) {
                    // Statuses 2, 3 and 6 and the closed status -1 show the same delete
                    // confirmation; the dialog reports through mHandler.
                    AlertDialog deleteDialog = new ConfirmDialog(mContext, "是否删除此订单?", mHandler, "取消", "删除订单");
                    deleteDialog.show();

                } else if (orderStatus == -1) {
                    AlertDialog deleteDialog = new ConfirmDialog(mContext, "是否删除此订单?", mHandler, "取消", "删除订单");
                    deleteDialog.show();
                }
                break;
            case R.id.tv_right_title:                          //复制
                // Uses the android.text ClipboardManager and copies the trimmed order id as shown
                // on screen.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(orderIdText.getText().toString().trim());
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.order_detail_main_layout);
        initView();
        chatApplication = (MChatApplication) mContext.getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        orderService = DataService.getInstance();
        loadingDialog = new CircleLoadingDialog(mContext);
        orderId = getIntent().getStringExtra("OrderId");
        // Without an "OrderId" extra, a fixed id is used so the screen still loads an order.
        if (null == orderId)
            orderId = "A62C937294F24FD296374C2AF4F893C6";
        framementType = getIntent().getStringExtra("framement_type");
        // Message 80000 goes to OrderDetailHandler, which receives this activity at construction.
        mHandler.sendEmptyMessage(80000);
        productListView.setOnItemClickListener(new OrderProductItemClickListener(this));
    }

    @Override
    public void onLeftClick() {
        // Left button of the timeout prompt: dismisses it and takes no other action.
        confirmDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // Right button of the timeout prompt: sends the same Orderoff request, with operation 1,
        // as the unpaid order's close button.
        confirmDialog.dismiss();
        postOrderOperation(ApiUrls.weixinShopJiekou2Url + "Orderoff" + "&uid=" + CurrentUser.getInstance().userCustomerId + "&OrderId=" + orderId, 1);
    }

}
