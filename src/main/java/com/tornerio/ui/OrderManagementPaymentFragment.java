/*
 * Shows the current customer's orders with status 0 in a pull-down list, and handles the payment
 * choice returned from another screen. onCreate prepares the lists and the wait dialog.
 * onCreateView inflates the layout, wires the list and sends the first request, whose reply goes
 * to PaymentOrderListCallback holding this fragment. The list is fetched again when the fragment
 * resumes while the static pageState is 0, or when it becomes visible with an empty orderList. A
 * result with code 6666 chooses between the pay_mode "1" and "2" branches.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.tornerio.adapter.OrderListAdapter;
import com.tornerio.bean.OrderListResphone;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.ui.fragment.OrderFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class OrderManagementPaymentFragment extends OrderFragment implements
		PullDownView.PullDownListener {
	/**
	 * Creates the fragment without an arguments bundle, so it needs no setup from the host.
	 */
	public static OrderManagementPaymentFragment newInstance() {
		return new OrderManagementPaymentFragment();
	}

	protected boolean created = false;
	PullDownView pullDownView;
	ListView listView;
	LinearLayout nullLayout;
	TextView emptyText;
	OrderListAdapter adapter;

	/**
	 * Set back to 1 before each full reload in onCreate, onResume and setUserVisibleHint.
	 */
	private int pageIndex = 1;
	private int lastRequestId = -100;
	int selectedPosition = -100;

	List<OrderListResphone.TypesBean.OrderListBean> orderList;
	/**
	 * Static, so its value is shared by every instance of this fragment. onCreate sets it to 1,
	 * and onResume reloads only while it is 0.
	 */
	public static int pageState = 1;
	OrderDeleteDialog loadingDialog;

	/**
	 * Created with the instance, so it exists before any lifecycle callback.
	 */
	public Handler handler = new OrderPaymentHandler(this);
	CircleLoadingDialog waitDialog;
	private Activity attachedActivity;
	private MChatApplication chatApp;
	IWXAPI wxApi;
	private List<OrderListResphone.TypesBean.OrderListBean> cachedOrders;
	TextView countView;
	String payInfo;

	@Override
	public void onMore() {

		// No paging is done here: a load-more gesture ends at once so the pull-down view does not
		// stay in its loading state.
		pullDownView.notifyLoadFinish();

	}

	// Opens the share dialog with the current user's shop link
	final void showShare(boolean silent, String platform, boolean reserved) {
		OnekeyShare share = new OnekeyShare();
		// The title is the share text resource, then spareA, then a trailing space; the share body
		// appends the shop URL to that title.
		String title = getString(R.string.wshop_share_text) + CurrentUser.getInstance().spareA + " ";
		String shopUrl = CurrentUser.getInstance().spareB;
		String imageUrl = CurrentUser.getInstance().spareC;
		share.setAddress("");
		share.setTitle(title);
		share.setTitleUrl(shopUrl);
		share.setText(title + shopUrl);
		share.setImageUrl(imageUrl);
		share.setUrl(shopUrl);
		share.setComment(getActivity().getString(R.string.share));
		share.setSite(getActivity().getString(R.string.app_name));
		share.setSiteUrl("http://www.mall.example");
		share.setVenueName(getResources().getString(R.string.app_name));
		// Share targets whose apps are not installed are hidden from the dialog.
		if (CommonUtils.isQqNotInstalled(getActivity())) {
			share.addHiddenPlatform(QQ.NAME);
		}
		if (CommonUtils.isWeiboNotInstalled(getActivity())) {
			share.addHiddenPlatform(SinaWeibo.NAME);
		}
		// Coordinates are set only when the string is non-empty; Float.parseFloat throws
		// NumberFormatException on text that is not a number.
		if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0) {
			share.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
		}
		if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0) {
			share.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
		}
		share.setSilent(silent);
		// With a null platform the user picks the target in the dialog.
		if (platform != null) {
			share.setPlatform(platform);
		}
		share.setDialogMode();
		share.disableSSOWhenAuthorize();
		share.show(getActivity());
	}

	final void requestData(String url) {

		// Sends a GET request whose text reply goes to OrderCloseCallback, which holds this
		// fragment.
		HttpRequestManager.getInstance().getText(url, new OrderCloseCallback(this));
	}

	final void requestPayment(String url) {
		
		// Same request path as requestData, but the reply goes to PaymentCallback.
		HttpRequestManager.getInstance().getText(url, new PaymentCallback(this));
	}

	String payParams;

	private void confirmOfflinePay(){
	}
	 
	private void loadPayOrders() {

		Logger.log("msg", ">>>>>>>urlid====" + CurrentUser.getInstance().accountId);
		// uid and status are joined with "&", so orderListUrl has to carry its own query start;
		// with uid 42 the tail reads "&uid=42&status=0".
		String urlStr_paid = ApiUrls.orderListUrl + "&uid="
				+ CurrentUser.getInstance().userCustomerId + "&status=0";

		HttpRequestManager.getInstance().getText(urlStr_paid, new PaymentOrderListCallback(this));

	}

	final void refreshList() {
		// Resets the pull-down view so it can load again and shows its footer.
		pullDownView.setLoadState(true, 1);
		pullDownView.unlockScroll();
		pullDownView.showFooter();
		pullDownView.notifyLoadFinish();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// listView is assigned in onCreateView, which runs before onActivityCreated, so it is set
		// by this point.
		listView.setOnItemClickListener(new PaymentOrderItemClickListener(this));
	}

	public void onPayResult(final String pay_mode) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 6666 is the result code this fragment treats as a payment choice. "1" copies payParams
		// into payMethod and passes it on; "2" shows the wait dialog and takes the offline path;
		// any other mode is ignored.
		if (resultCode == 6666) {
			String pay_mode = data.getStringExtra("pay_mode");
			if (pay_mode.equals("1")) {

				Logger.log("Draco", "调用支付宝支付=====");
				payMethod = payParams;

				onPayResult(payMethod);
			} else if (pay_mode.equals("2")) {

				waitDialog.show();
				confirmOfflinePay();
			}

		}

		// The superclass sees the result after the payment handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	String payMethod = "";
	int payType;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.attachedActivity = activity;
		// The application object must be an MChatApplication, or the cast throws
		// ClassCastException.
		chatApp = (MChatApplication) activity.getApplicationContext();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		created = true;
		pageIndex = 1;
		pageState = 1;
		// onAttach runs before onCreate, so getActivity() is set when the dialog is built.
		waitDialog = new CircleLoadingDialog(getActivity());
		// Both lists start empty; an empty orderList is what makes setUserVisibleHint fetch again.
		orderList = new ArrayList<OrderListResphone.TypesBean.OrderListBean>();
		cachedOrders = new ArrayList<OrderListResphone.TypesBean.OrderListBean>();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.order_management_main_all,
				container, false);
		emptyText = (TextView) v.findViewById(R.id.no_orderlist_top);
		nullLayout = (LinearLayout) v
				.findViewById(R.id.order_management_main_all_null_layout); // 适配的空布局

		// The empty-state layout stays hidden until a reply decides whether the list is empty.
		nullLayout.setVisibility(View.GONE);
		nullLayout.setOnClickListener(new PaymentRefreshClickListener(this));


		// Empty-state text for when there are no orders to pay.
		emptyText.setText("没有待付款订单");

		pullDownView = (PullDownView) v
				.findViewById(R.id.order_management_main_all_pulldownview);
		pullDownView.setOnPullDownListener(this);

		listView = pullDownView.getListView();
		listView.setFooterDividersEnabled(false);
		listView.setHeaderDividersEnabled(false);
		emptyText.setVisibility(View.GONE);

		// A request is sent each time the view is created, including after the view is recreated.
		loadPayOrders();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.log("msg", ">>>>>>>>>>>>>>>>====payOnresume=");
		if (pageState == 0) {
			pageIndex = 1;
			loadPayOrders();
		}
	}

	public void setCountView(TextView countView) {
		this.countView = countView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.log("msg", ">>>>>>>>>>>>>>>>>>>>===setUserVisile_pay");
		if (isVisibleToUser) {
			// setUserVisibleHint can run before onCreate. The null check ensures onCreate has run,
			// so waitDialog exists before show() is called.
			if (orderList!=null&&orderList.size() == 0) {

				pageIndex = 1;
				waitDialog.show();
				loadPayOrders();
			} else {
				// With orders already loaded, the list is only redrawn and no request is sent.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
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
