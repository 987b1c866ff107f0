/*
 * Shows the outcome of a payment. The WeChat SDK delivers a pay response through handleIntent to
 * onResp, which queries a payment-state URL, while onCreate in non-debug mode opens a spinner and
 * requests the order detail through loadOrderDetail. Both requests post their JSON replies to the
 * shared PayResultHandler, which fills the header views and switches between the order list and
 * the error panel. The intent extras payMode and isFrom, the application-wide order data in
 * MChatApplication, and the static flags AppConfig.isDebug and AppConfig.isTest choose the layout,
 * the URLs and the reply formats.
 */
package com.example.ui.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.OrderGoodsAdapter;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.utils.PreferenceUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends CommonBaseActivity implements IWXAPIEventHandler {
	private IWXAPI wxApi;
	MChatApplication app;
	DataService orderService;
	ListView resultListView;
	OrderGoodsAdapter ordersAdapter ;
	TextView moneyTextView,rightButton, orderNumTextView, orderTimeTextView;
	ImageView  leftBackButton;
	View headerView;
	/**
	 * Pay-mode code read by PayResultHandler to pick the label; it defaults to "1", and onResp
	 * sets it to "1" again.
	 */
	String payMode = "1";
	TextView payModeTextView;
	LinearLayout errorContent;

	CircleLoadingDialog loadingDialog;

	RelativeLayout successLayout;
	TextView successMoneyTextView;


	/**
	 * Origin tag from the isFrom extra; loadOrderDetail turns AppConfig.isTest on when it is "1"
	 * or "isInquiry".
	 */
	private static String payFrom = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderService = DataService.getInstance();
		app = (MChatApplication) this.getApplicationContext();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Runs before setContentView, so anything onResp reaches from here must already exist:
        // orderService and app are assigned above, and handler is set by its field initializer.
        wxApi.handleIntent(getIntent(), this);

		// A non-empty payMode extra replaces the default.
		if(!TextUtils.isEmpty(getIntent().getStringExtra("payMode"))){
			payMode = getIntent().getStringExtra("payMode");
		}
		// Reset on every creation because the field is static and would otherwise keep the value
		// from an earlier launch.
		payFrom = "";
		if(!TextUtils.isEmpty(getIntent().getStringExtra("isFrom"))){
			payFrom = getIntent().getStringExtra("isFrom");
		}
		// Debug mode uses the success-only layout and binds just its two views; the list, the
		// header, the spinner and the order-detail request are created only by initViews.
		if (AppConfig.isDebug){
			setContentView(R.layout.wechat_pay_result);
			successLayout = (RelativeLayout)findViewById(R.id.pay_result_correct_rl);
			successMoneyTextView = (TextView) findViewById(R.id.pay_result_money_tv);
		}else{
			setContentView(R.layout.pay_result);
			initViews();
		}

		// Both layouts must contain error_content and the three title views, because these lookups
		// run in either branch.
		errorContent = (LinearLayout)findViewById(R.id.error_content);

		leftBackButton = (ImageView) findViewById(R.id.title_left_iv);
		TextView titleTextView = ((TextView) findViewById(R.id.title_mid_tv));
		titleTextView.setText(getResources().getString(R.string.zf_detail));
		rightButton = (TextView) findViewById(R.id.title_right_tv);
		rightButton.setText(getResources().getString(R.string.complete));
		// One listener serves both title buttons.
		BackClickListener listener = new BackClickListener();
		leftBackButton.setOnClickListener(listener);
		rightButton.setOnClickListener(listener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the window it was shown in.
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}


	private void initViews() {
		// The spinner opens before the request and is closed by the handler when a reply or a
		// timeout arrives.
		loadingDialog = new CircleLoadingDialog(this);
		if (!loadingDialog.isShowing())
			loadingDialog.show();
		resultListView=(ListView) findViewById(R.id.pay_result_list_view);
		// The header is inflated without a parent and added before setAdapter, which older
		// platform versions require, so it scrolls along with the order rows.
		headerView=getLayoutInflater().inflate(R.layout.pay_result_header_view_layout, null);
		orderNumTextView = (TextView) headerView.findViewById(R.id.pay_result_ordernum_tv);
		orderTimeTextView = (TextView) headerView.findViewById(R.id.pay_result_ordertime_tv);
		payModeTextView = (TextView) headerView.findViewById(R.id.mtv_pay_mode);
		resultListView.addHeaderView(headerView);
		moneyTextView = (TextView) headerView.findViewById(R.id.pay_result_money_tv);

		// Rows come from the application-wide app.orders list; the total is printed through
		// Float.valueOf, so trailing zeros drop and 9.90 shows as ￥9.9.
		ordersAdapter = new OrderGoodsAdapter(this,app.orders, WXPayEntryActivity.class.getName());
		ordersAdapter.setShowSaleInfo(false);
		resultListView.setAdapter(ordersAdapter);
		moneyTextView.setText("￥"+Float.valueOf(app.allPrice));
		loadOrderDetail();
	}

	/**
	 * The error panel and the list are shown exclusively; PayResultHandler calls these two methods
	 * once a reply is parsed.
	 */
	final void showErrorView() {
		errorContent.setVisibility(View.VISIBLE);
		resultListView.setVisibility(View.GONE);
	}

	final void showOrderList() {
		errorContent.setVisibility(View.GONE);
		resultListView.setVisibility(View.VISIBLE);
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
	
	
	/**
	 * Requests from the SDK are ignored; only responses are handled.
	 */
	@Override
	public void onReq(BaseReq req) {}
	
	@Override
	public void onResp(BaseResp resp) {
        Logger.e("paylog","wx onResp");

		// 微信支付回调，支付方式为微信
		payMode = "1";
		if (AppConfig.isDebug){
			// In debug mode errCode -1 is ignored and -2 shows the cancel toast and closes the
			// screen; every other code (default is listed first but still only matches codes not
			// listed) shows a spinner and queries the result URL built from the user id and
			// AppConfig.appChannel.
			switch (resp.errCode){
				default:
					loadingDialog = new CircleLoadingDialog(this);
					loadingDialog.show();
					String url2 = ApiUrls.wxPayResultUrl+"UserCustomerId="+CurrentUser.getInstance().userCustomerId+"&MainOrderID="+AppConfig.appChannel;
					orderService.searchItems(url2,handler);
					break;
				case -1:
					return;
				case -2:
					Toast.makeText(WXPayEntryActivity.this, getString(R.string.cancel_pay), Toast.LENGTH_SHORT).show();
					finish();
					return;
			}
		}else{
			// Outside debug mode only -2 stops here; every other code queries the server, and the
			// reply decides success in the handler.
			if (resp.errCode == -2) {
				Toast.makeText(WXPayEntryActivity.this, getString(R.string.cancel_pay), Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			Logger.e("paylog", "wx 2002:" + PreferenceUtils.getInstance().getStringOrEmpty("isfrom"));

			String url;
			// isTest picks the endpoint: either the transaction-state URL keyed by app.attachNo,
			// or the wxpay_query action with out_trade_no, which is empty when app.wxOrderNumber
			// is null, and attach.
			if(AppConfig.isTest){
				url = ApiUrls.gylGetPayStateUrl + CommonUtils.buildUserParams()
						+ "&TransactionNo="+ app.attachNo;
			}else{
				url = String.format(AppConfig.local("http://download.app.example/ichat/cgi/") +
								"wxpay_query.action?out_trade_no=%s&attach=%s"
						,app.wxOrderNumber==null?"":app.wxOrderNumber,app.attachNo);

			}
			// The reply goes to handler, which reads the success code named by the same isTest
			// flag.
			orderService.fetchAddressList(url, handler);
		}
    }
/**
 * Either title button sets isFinish and clears the application's attachNo before closing, so a
 * later loadOrderDetail finds no attachNo and skips its request.
 */
private class BackClickListener implements View.OnClickListener {
        
        public BackClickListener() {
        }

        @Override
        public void onClick(View v) {
			switch (v.getId()) {
			case R.id.title_left_iv:
			case R.id.title_right_tv:
                MChatApplication.getInstance().isFinish = true;
                MChatApplication.getInstance().attachNo = null;
                WXPayEntryActivity.this.finish();
				break;
			}
        }
	}




	/**
	 * Built in a field initializer on the main thread, so PayResultHandler runs its callbacks on
	 * the main looper.
	 */
	Handler handler = new PayResultHandler(this) ;



	private void loadOrderDetail(){
		// An empty app.attachNo means there is no order to look up.
		if(!StringUtils.isNotEmpty(app.attachNo)){
			return;
		}
		String attachNo;
		// Only the part before the first '-', or failing that before the first ',', is sent:
		// "A12-3" and "A12,B7" both give "A12".
		if(app.attachNo.contains("-")){
			attachNo=app.attachNo.split("-")[0];
		}else if(app.attachNo.contains(",")){
			attachNo=app.attachNo.split(",")[0];
		}else{
			attachNo=app.attachNo;
		}
		// Setting isTest here affects the whole app: it also changes onResp's URL and how the
		// handler parses replies, and the handler clears it again after the first reply it parses
		// as TraneactionNoBean.
		if (payFrom!=null)
			if(payFrom.equals("1")||payFrom.equals("isInquiry"))
				AppConfig.isTest=true;

		String url;
		// The test endpoint also needs the user key and customer id; the other endpoint takes only
		// the id appended to orderDetailUrl.
		if(AppConfig.isTest){
			url = ApiUrls.gylGetOrderDetailsUrl + "TransactionNo="+ attachNo +"&UserKey="+ MChatApplication.getInstance().UserKey +"&UserCustomerId="+CurrentUser.getInstance().userCustomerId;
		}else{
			url = ApiUrls.orderDetailUrl + attachNo;
		}
		Logger.e("paylog", "获取订单详情=====" + attachNo);
		orderService.searchItems(url,handler);
	}

}
