/*
 * Menu of supply-chain functions. onCreate sets up the layout, binds views with ButterKnife and
 * sets the back label. OnClick sends each tile id to its screen, but only for a logged-in user,
 * and otherwise shows the login dialog. The back image closes the screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

/**
 * 我的供应链更多功能界面，未登录时弹出登录提示
 *
 */
public class MySupplyChainMoreActivity extends CommonBaseActivity{

	MyTextView titleRightTv;
	LinearLayout llRl;
	RelativeLayout rlFirst;
	RelativeLayout rlSecond;
	RelativeLayout rlThird;
	LinearLayout llRl2;
	RelativeLayout rlFirst2;
	RelativeLayout rlSecond2;
	RelativeLayout rlThread2;
	MyTextView backName;
	ImageView imageViewBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_supplycontent_layout);
		ButterKnife.bind(this);
		backName.setText("我的");
	}

	/**
	 * Declared public so it can be reached from outside this class; ids that match no case do
	 * nothing.
	 */
	public void OnClick(View view) {
		// This empty intent is used only by branches that replace it before starting an activity.
		Intent intent = new Intent();
		switch (view.getId()) {
			// Back needs no login check.
			case R.id.imageView_back:
				finish();
				break;
			case R.id.rl_first:
				if (MChatApplication.getInstance().isLogin) {
					intent = new Intent(this, InquiryMySupplierActivity.class);
					startActivity(intent);
				} else {
					CommonUtils.showLoginDialog(this);
				}
				break;
			case R.id.rl_first2:
				if (MChatApplication.getInstance().isLogin) {
					intent = new Intent(this, MyQuoteActivity.class);
					startActivity(intent);
				} else {
					CommonUtils.showLoginDialog(this);
				}

				break;
			case R.id.rl_second:
				if (MChatApplication.getInstance().isLogin) {
					intent = new Intent(this, ChamberAlertH5Activity.class);
					// The order-management page receives two URLs, both with the user's id; only
					// the first adds the UserKey. It also gets a title and from = 1.
					intent.putExtra("url", ApiUrls.gylOrderManagerUrl + "MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
					intent.putExtra("url2", ApiUrls.gylOrderManagerStateUrl + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
					intent.putExtra("title", "订单管理");
					intent.putExtra("from", 1);
					startActivity(intent);
				} else {
					CommonUtils.showLoginDialog(this);
				}

				break;
			case R.id.rl_second2:
				if (MChatApplication.getInstance().isLogin) {
					intent = new Intent(this, InquiryMyBuyerActivity.class);
					startActivity(intent);
				} else {
					CommonUtils.showLoginDialog(this);
				}

				break;
			case R.id.rl_third:
				if (MChatApplication.getInstance().isLogin) {
					intent = new Intent(this, MyInquiryListActivity.class);
					startActivity(intent);
				} else {
					CommonUtils.showLoginDialog(this);
				}

				break;
			case R.id.rl_thread2:
				if (MChatApplication.getInstance().isLogin) {
					intent = new Intent(this, InquiryManagerForProductActivity.class);
					startActivity(intent);
				} else {
					CommonUtils.showLoginDialog(this);
				}

				break;
		}
	}
}
