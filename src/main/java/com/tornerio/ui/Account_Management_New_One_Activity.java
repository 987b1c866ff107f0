/*
 * Account screen that asks the server for the user's cash figures and order statistics on every
 * resume, and opens the related screens when its rows are tapped. Clicks on the money rows pass
 * figures from dataBean and bankBean to the next screen. Opening the entrust, purchase, supply or
 * shop-order list stores the current time under its own preference key, and loadOrderStatistics
 * later sends those four times back to the server. When the launch extra accountRedDot is "1", the
 * order rows and layoutNewOne01 hide redDot1 and send a request to clear the dot. A result with
 * code 17 lowers the shown withdrawable amount by the returned amount.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.response.AccountMoneyResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.view.MyTextView;
import com.tornerio.view.RoundImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 账户 界面 新版
 */
public class Account_Management_New_One_Activity extends CommonBaseActivity
		implements View.OnClickListener {

	private RoundImageView headImage;
	TextView priceText;
	private ImageView backButton;
	private RelativeLayout remainingMoneyLayout;
	private LinearLayout rechargeLayout;
	private LinearLayout commissionWithdrawalsLayout;
	private LinearLayout layoutNewOne01, layoutNewOne02;
	private LinearLayout bankCardLayout;
	private LinearLayout shopOrderListLayout;
	private LinearLayout myPurchaseLayout;
	private LinearLayout mySupplyLayout;
	private LinearLayout newAddressLayout;
	/**
	 * Read once from the launch intent and never changed here, so while it is "1" every tap on an
	 * order row repeats the clear-dot request.
	 */
	private String accountRedDot;
	private ImageView redDot1;
	/**
	 * Kept as text and overwritten after each subtraction in onActivityResult, so successive
	 * withdrawal results keep lowering the same figure.
	 */
	private String balanceText; // 可提现金额

	public static String sState;
	ImageView purchaseRedDot;
	ImageView entrustRedDot;
	ImageView supplyRedDot;

	/**
	 * Source of the money figures handed to the income and withdrawal screens; while it is null,
	 * taps on those two rows do nothing.
	 */
	AccountMoneyResponse.TypesBean.DataBean dataBean;
	AccountMoneyResponse.TypesBean.BankBean bankBean;
	private LinearLayout myEntrustLayout;
	ImageView orderRedDot;
	private int state = 1;

	/**
	 * 手动实现减法
	 */
	private float subtract2(float v1, float v2) {
		// Float.toString gives the shortest decimal text of each float, so BigDecimal works on
		// "0.3" and "0.1" and gets exactly 0.2 before the single conversion back to float, rather
		// than subtracting the binary approximations.
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		return b1.subtract(b2).floatValue();
	}

	private void requestData(String url) {
		// Only used with the clear-red-dot URL; the reply goes to AccountManagementCallback bound
		// to this activity.
		HttpRequestManager.getInstance().getText(url, new AccountManagementCallback(this));
	}

	private void loadCashSum() {
		// The query parameters are appended straight onto ACCOUNT_MONEY_URL, so that constant has
		// to end where a parameter can begin; the id and key are not URL-encoded.
		String url = ApiUrls.ACCOUNT_MONEY_URL + "Method=getcashsum&" + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey="
				+ MChatApplication.getInstance().UserKey;
		HttpRequestManager.getInstance().getText(url, new AccountMoneyCallback(this));
	}

	private void bindClickListeners() {
		newAddressLayout.setOnClickListener(this);
		remainingMoneyLayout.setOnClickListener(this);
		mySupplyLayout.setOnClickListener(this);
		myPurchaseLayout.setOnClickListener(this);
		myEntrustLayout.setOnClickListener(this);
		rechargeLayout.setOnClickListener(this);
		commissionWithdrawalsLayout.setOnClickListener(this);
		shopOrderListLayout.setOnClickListener(this);
		layoutNewOne02.setOnClickListener(this);
		layoutNewOne01.setOnClickListener(this);
		bankCardLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	public void loadOrderStatistics() {
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The four keys are written in onClick: StartTime for shop orders, cgStartTime for
		// purchases, wtStartTime for entrusts and gyStartTime for supply, so each value is the
		// time that list was last opened.
		long lcc = Long.valueOf(PreferenceUtils.getInstance().getLong("StartTime"));
		long s = Long.valueOf(PreferenceUtils.getInstance().getLong("cgStartTime"));
		long w = Long.valueOf(PreferenceUtils.getInstance().getLong("wtStartTime"));
		long g = Long.valueOf(PreferenceUtils.getInstance().getLong("gyStartTime"));
		String StartTime = sdr.format(new Date(lcc));
		String cgStartTime = sdr.format(new Date(s));
		String wtStartTime = sdr.format(new Date(w));
		String gyStartTime = sdr.format(new Date(g));
		// The pattern puts a space at index 10, so substring(0, 10) + "%20" + substring(11) turns
		// "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-dd%20HH:mm:ss", which is safe to put in a query
		// string.
		StartTime = StartTime.substring(0, 10)
				+ "%20" + StartTime.substring(11);
		cgStartTime = cgStartTime.substring(0, 10)
				+ "%20" + cgStartTime.substring(11);
		wtStartTime = wtStartTime.substring(0, 10)
				+ "%20" + wtStartTime.substring(11);
		gyStartTime = gyStartTime.substring(0, 10)
				+ "%20" + gyStartTime.substring(11);
		// Every parameter here starts with "&", so newOrderUrl must already carry a query; the
		// reply is handled by AccountRedCodeCallback.
		String url = ApiUrls.newOrderUrl + "&UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId + "&UserKey="
				+ MChatApplication.getInstance().UserKey + "&StartTime="
				+ StartTime + "&cgStartTime=" + cgStartTime + "&wtStartTime="
				+ wtStartTime + "&gyStartTime=" + gyStartTime;
		HttpRequestManager.getInstance().getText(url,
				new AccountRedCodeCallback(this));
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Example: balanceText "100.5" and a returned withdrawalAmount of 20.25 give 80.25, so the
		// label shows "可提现￥80.25" and balanceText becomes "80.25"; a missing extra counts as 0.
		if (resultCode == 17 && data != null) {
			float num = data.getFloatExtra("withdrawalAmount", 0);
			float i = subtract2(Float.valueOf(balanceText), num);
			priceText.setText("可提现￥" + i);
			balanceText = String.valueOf(i);
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		String url;
		switch (view.getId()) {
			case R.id.title_left_iv:
				finish();
				break;
			case R.id.rl_account_management_new_address_layout: // 收货地址
				String _url = ApiUrls.addressManagerUrl
						+ "AccountID=" + CurrentUser.getInstance().accountId;
				Intent intent1 = new Intent(Account_Management_New_One_Activity.this, ShowNetPagesActivity.class);
				intent1.putExtra("url", _url);
				intent1.putExtra("title", "选择收货地址");
				startActivity(intent1);
				break;
			case R.id.account_management_layout_my_entrust: // 我的委托
				Intent mEntrust = new Intent();
				// The timestamp is saved before the screen starts, so the next onResume sends the
				// time of this visit as wtStartTime.
				PreferenceUtils.getInstance().putLong("wtStartTime", System.currentTimeMillis());
				mEntrust.setClass(
						Account_Management_New_One_Activity.this,
						ExihibitionDelegateOrderActivity.class);
				startActivity(mEntrust);

				// The same red-dot step follows the purchase and supply rows; the early return in
				// the else branch ends onClick exactly as break would.
				if (accountRedDot != null && accountRedDot.equals("1")) {
					redDot1.setVisibility(View.GONE);
					url = ApiUrls.disRedDotUrl + "UserCustomerId="
							+ CurrentUser.getInstance().userCustomerId + "&UserKey="
							+ MChatApplication.getInstance().UserKey;
					requestData(url);
				} else {
					return;
				}
				break;
			case R.id.rl_account_management__layout_my_purchase: // 我的采购
				PreferenceUtils.getInstance().putLong("cgStartTime", System.currentTimeMillis());
				Intent mPurchase = new Intent();
				mPurchase.setClass(
						Account_Management_New_One_Activity.this,
						ExihibitionPurChaseOrderActivity.class);
				startActivity(mPurchase);

				if (accountRedDot != null && accountRedDot.equals("1")) {
					redDot1.setVisibility(View.GONE);
					url = ApiUrls.disRedDotUrl + "UserCustomerId="
							+ CurrentUser.getInstance().userCustomerId + "&UserKey="
							+ MChatApplication.getInstance().UserKey;
					requestData(url);
				} else {
					return;
				}
				break;
			case R.id.rl_account_management_layout_my_supply: // 我的供应
				Intent mSupply = new Intent();
				PreferenceUtils.getInstance().putLong("gyStartTime", System.currentTimeMillis());
				mSupply.setClass(
						Account_Management_New_One_Activity.this,
						ExihibitionSupplyOrderActivity.class);
				startActivity(mSupply);

				if (accountRedDot != null && accountRedDot.equals("1")) {
					redDot1.setVisibility(View.GONE);
					url = ApiUrls.disRedDotUrl + "UserCustomerId="
							+ CurrentUser.getInstance().userCustomerId + "&UserKey="
							+ MChatApplication.getInstance().UserKey;
					requestData(url);
				} else {
					return;
				}
				break;
			case R.id.account_management_layout_commission_withdrawals: // 佣金提现
			// Both ids share one branch, and the ternary chooses the screen: rl_remaining_money
			// opens MoneyAccountManageActivity and the commission row opens WithdrawActivity, each
			// with the same extras.
			case R.id.rl_remaining_money: // 收入管理
				if (dataBean == null) {
					break;
				}
				intent = new Intent(this, view.getId() == R.id.rl_remaining_money ? MoneyAccountManageActivity.class : WithdrawActivity.class);
				intent.putExtra("remainingMoney", String.valueOf(dataBean.getAccountBalance()));
				intent.putExtra("withdrawMoney", CommonUtils.formatDecimal(dataBean.getCanEnchashmentAmountSum()));
				intent.putExtra("limitMoney", CommonUtils.formatDecimal(dataBean.getFreezeAmountSum()));
				intent.putExtra("hasWithdrawMoney", CommonUtils.formatDecimal(dataBean.getEnchashmentedAmountSum()));
				intent.putExtra("commission", dataBean.getCommission());
				// bankBean goes in as it is, so the bank-card and money screens may receive null.
				intent.putExtra("bankBean", bankBean);
				startActivity(intent);
				break;
			case R.id.rl_account_management_new_one_bank_card: // 银行卡
				intent = new Intent(this, MoneyManagingBankCardActivity.class);
				intent.putExtra("bankBean", bankBean);
				startActivity(intent);
				break;
			case R.id.rl_account_management_new_one_recharge: // 充值
				intent = new Intent(this, RechargeActivity.class);
				intent.putExtra("from", "recharge");
				startActivity(intent);
				break;
			case R.id.account_management_layout_shop_orderlist: // 商城订单
				intent = new Intent(this, ChamberAlertH5Activity.class);
				// Saved as the shop-order start time that loadOrderStatistics sends as StartTime.
				PreferenceUtils.getInstance().putLong("StartTime", System.currentTimeMillis());
				intent.putExtra(
						"title",
						getResources().getString(R.string.my_order));
				intent.putExtra(
						"url",
						ApiUrls.orderManagerUrl
								+ "?MyUserCustomerId="
								+ CurrentUser.getInstance().userCustomerId);
				intent.putExtra(
						"url2", ApiUrls.orderListMyUrl
								+ CurrentUser.getInstance().userCustomerId);
				startActivity(intent);
				break;
			case R.id.rl_account_management_new_one_02: // 购物车
				intent = new Intent(this, ChamberAlertH5Activity.class);
				intent.putExtra(
						"title",
						getResources().getString(R.string.shopping_car_title));
				intent.putExtra(
						"url",
						ApiUrls.userCartUrl
								+ "MyUserCustomerId="
								+ CurrentUser.getInstance().userCustomerId);
				startActivity(intent);
				break;
			case R.id.rl_account_management_new_one_01:
				// This row opens no screen; it only clears the red dot, and only when
				// accountRedDot is "1".
				url = ApiUrls.disRedDotUrl + "UserCustomerId="
						+ CurrentUser.getInstance().userCustomerId + "&UserKey="
						+ MChatApplication.getInstance().UserKey;

				if (accountRedDot != null && accountRedDot.equals("1")) {
					redDot1.setVisibility(View.GONE);
					requestData(url);
				} else {
					return;
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account__management__new__one_);
		priceText = (TextView) findViewById(R.id.account_management_layout_price);
		((MyTextView) findViewById(R.id.title_mid_tv)).setText(getResources()
				.getString(R.string.title_name));
		headImage = (RoundImageView) findViewById(R.id.account_management_layout_headimg);
		// String.replace changes every "s_" in the URL to "b_", not only a prefix.
		headImage.setUserHeadImageUrl(CurrentUser.getInstance().headImg.replace("s_", "b_"));

		backButton = (ImageView) findViewById(R.id.title_left_iv);
		bankCardLayout = (LinearLayout) findViewById(R.id.rl_account_management_new_one_bank_card);
		layoutNewOne01 = (LinearLayout) findViewById(R.id.rl_account_management_new_one_01);
		layoutNewOne02 = (LinearLayout) findViewById(R.id.rl_account_management_new_one_02);
		shopOrderListLayout = (LinearLayout) findViewById(R.id.account_management_layout_shop_orderlist);
		redDot1 = (ImageView) this.findViewById(R.id.has_reddot1);
		commissionWithdrawalsLayout = (LinearLayout) findViewById(R.id.account_management_layout_commission_withdrawals);
		rechargeLayout = (LinearLayout) findViewById(R.id.rl_account_management_new_one_recharge);
		myEntrustLayout = (LinearLayout) findViewById(R.id.account_management_layout_my_entrust);
		myPurchaseLayout = (LinearLayout) findViewById(R.id.rl_account_management__layout_my_purchase);
		mySupplyLayout = (LinearLayout) findViewById(R.id.rl_account_management_layout_my_supply);
		newAddressLayout = (LinearLayout) findViewById(R.id.rl_account_management_new_address_layout);
		remainingMoneyLayout = (RelativeLayout) findViewById(R.id.rl_remaining_money);
		accountRedDot = getIntent().getStringExtra("accountRedDot");

		orderRedDot = (ImageView) findViewById(R.id.iv_order_red_dot);
		purchaseRedDot = (ImageView) findViewById(R.id.iv_caigou_red);
		entrustRedDot = (ImageView) findViewById(R.id.iv_weituo_red);
		supplyRedDot = (ImageView) findViewById(R.id.iv_gongying_red);

		// Runs last because it dereferences every layout field assigned above; called earlier it
		// would throw NullPointerException.
		bindClickListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both requests run on every resume, so coming back from a list screen sends the start
		// time just saved for it.
		loadCashSum();
		loadOrderStatistics();
	}



}
