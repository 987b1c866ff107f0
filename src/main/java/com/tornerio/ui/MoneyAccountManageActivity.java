/*
 * Shows the withdrawable, remaining and limit amounts passed in by the launching Intent, and opens
 * the bill detail, withdrawal or bank card screens. initView copies the extras into fields, which
 * are later forwarded as extras to those child screens. The withdrawal screen is started for a
 * result. When it returns with result code 131, onActivityResult subtracts the amount withdrawn
 * from both shown balances, so the screen stays current without a reload. initData is empty.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.response.AccountMoneyResponse;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

//账户管理
public class MoneyAccountManageActivity extends CommonBaseActivity implements View.OnClickListener {
	private TextView withdrawMoneyTv;
	private TextView remainingMoneyTv;
	/**
	 * Kept as a formatted String and parsed with Double.parseDouble each time it is needed, both
	 * for the withdrawal check and in onActivityResult.
	 */
	private String withdrawMoney;
	private String hasWithdrawMoney;
	/**
	 * Held as a double so it can be decremented in place after a withdrawal.
	 */
	private double remainingMoney;
	private String limitMoney;
	private double commission;
	/**
	 * Stays null when the launching Intent carries no "bankBean"; a null is forwarded to
	 * WithdrawActivity but left out for the bank card screen.
	 */
	private AccountMoneyResponse.TypesBean.BankBean bankBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_account_mange);
		initView();
		initData();
	}

	private void initData() {

	}

	private void initView() {
		String remainingMoneyString = getIntent().getStringExtra("remainingMoney");
		withdrawMoney = getIntent().getStringExtra("withdrawMoney");
		limitMoney = getIntent().getStringExtra("limitMoney");
		hasWithdrawMoney = getIntent().getStringExtra("hasWithdrawMoney");
		commission = getIntent().getDoubleExtra("commission", 0);
		if (getIntent().getSerializableExtra("bankBean") != null) {
			bankBean = (AccountMoneyResponse.TypesBean.BankBean) getIntent().getSerializableExtra("bankBean");
		}
		ImageView title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
		title_left_iv.setOnClickListener(this);
		findViewById(R.id.tv_withdraw).setOnClickListener(this);
		findViewById(R.id.ll_manage_account).setOnClickListener(this);
		TextView title_mid_tv = (TextView) findViewById(R.id.title_mid_tv);
		title_mid_tv.setText(R.string.income_manager);
		withdrawMoneyTv = (TextView) findViewById(R.id.tv_withdraw_money);
		withdrawMoneyTv.setText(withdrawMoney);
		TextView limitMoneyTv = (TextView) findViewById(R.id.tv_limit_money);
		limitMoneyTv.setText(limitMoney);
		TextView title_right_tv = (TextView) findViewById(R.id.title_right_tv);
		remainingMoneyTv = (TextView) findViewById(R.id.tv_remaining_money);
		// Double.parseDouble throws NullPointerException if the "remainingMoney" extra is missing
		// and NumberFormatException if it is not numeric, so the caller must always supply a
		// number string.
		remainingMoney = Double.parseDouble(remainingMoneyString);
		remainingMoneyTv.setText(CommonUtils.formatDecimal(remainingMoney));
		RelativeLayout title_top_header = (RelativeLayout) findViewById(R.id.title_top_header);
		// The header bar, back icon and right title use the same orange, so the title bar looks
		// like one solid strip.
		title_top_header.setBackgroundColor(Color.rgb(0xfc, 0x9b, 0x00));
		title_left_iv.setBackgroundColor(Color.rgb(0xfc, 0x9b, 0x00));
		title_right_tv.setBackgroundColor(Color.rgb(0xfc, 0x9b, 0x00));
		title_right_tv.setText(R.string.water_detail);
		title_right_tv.setOnClickListener(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 131 is both the request code used when starting WithdrawActivity and the result code
		// checked here. Example: withdrawMoney "500" and requestMoney 200 give
		// formatDecimal(300.0), and a remainingMoney of 1000 becomes 800.
		if (resultCode == 131 && data != null) {
			double requestMoney = data.getDoubleExtra("requestMoney", 0);
			withdrawMoney = CommonUtils.formatDecimal(Double.parseDouble(withdrawMoney) - requestMoney);
			remainingMoney = remainingMoney - requestMoney;
			withdrawMoneyTv.setText(withdrawMoney);
			remainingMoneyTv.setText(CommonUtils.formatDecimal(remainingMoney));
		}
	}

	@Override
	public void onClick(View v) {
		// Stays null for the branches that return early; only branches that break reach the shared
		// start call at the end.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.title_left_iv:
			finish();
			return;
		case R.id.title_right_tv:
			intent = new Intent(this, BillWithdrawDetailActivity.class);
			intent.putExtra("hasWithdrawMoney", hasWithdrawMoney);
			break;
		case R.id.tv_withdraw:
			double withdrawMoneyDouble = Double.parseDouble(withdrawMoney);
			// Amounts below 100 only show a toast: "99.5" is refused, while "100" opens the
			// withdrawal screen.
			if (withdrawMoneyDouble < 100) {
				Toast.makeText(getApplicationContext(), "当前可提现金额<100,不可提现", Toast.LENGTH_SHORT).show();
				return;
			} else {
				intent = new Intent(this, WithdrawActivity.class);
				intent.putExtra("withdrawMoney", withdrawMoney);
				intent.putExtra("limitMoney", limitMoney);
				intent.putExtra("bankBean", bankBean);
				intent.putExtra("hasWithdrawMoney", hasWithdrawMoney);
				intent.putExtra("commission", commission);
				// Started for result so the deducted amount comes back to onActivityResult; the
				// return that follows keeps the plain start call at the end from launching a
				// second screen.
				CommonUtils.startActivityForResultThrottled(this, intent, 131);
			}
			return;
		case R.id.ll_manage_account:
			intent = new Intent(this, MoneyManagingBankCardActivity.class);
			if (bankBean != null) {
				intent.putExtra("bankBean", bankBean);
			}
			break;
		default:
			return;
		}
		// Only the bill detail and bank card branches arrive here, each with a non-null intent.
		CommonUtils.startActivityThrottled(this, intent);
	}

}
