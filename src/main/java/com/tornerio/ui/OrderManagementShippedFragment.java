/*
 * Shows the current customer's orders with status 1 and sends a refund request for a chosen order.
 * onCreate resets the static state and lists. onCreateView wires the list and sends the first
 * request, whose reply goes to ShippedOrderListCallback. The list is loaded again on resume while
 * shippedState is 2, or when the fragment becomes visible while the static shippedOrders is empty.
 * A 3333 result from the refund screen builds the refund URL from the order at selectedPosition
 * and sends it through requestShipped.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.net.Uri;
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
import com.tornerio.service.DataService;
import com.tornerio.ui.fragment.OrderFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderManagementShippedFragment extends OrderFragment implements
		PullDownView.PullDownListener {
	/**
	 * Returns a new fragment; the host passes it no arguments.
	 */
	public static OrderManagementShippedFragment newInstance() {
		final OrderManagementShippedFragment f = new OrderManagementShippedFragment();
		Bundle args = new Bundle();
		return f;
	}

	protected boolean created = false;
	private DataService dataService;
	PullDownView pullDownView;
	ListView listView;
	LinearLayout nullLayout;
	TextView emptyText;
	public OrderListAdapter adapter;

	private int pageIndex = 1;
	private int lastRequestId = -100;
	private Map<String, String> extraParams = null;
	/**
	 * Static and shared by every instance. onCreate sets it to 1, and onResume reloads only while
	 * it is 2.
	 */
	public static int shippedState = 1;

	private List<OrderListResphone.TypesBean.OrderListBean> orders;

	/**
	 * Static, so every instance reads the same list, and each onCreate replaces it with a new
	 * empty one. The refund URL reads orders from it by selectedPosition.
	 */
	static List<OrderListResphone.TypesBean.OrderListBean> shippedOrders;
	/**
	 * Must be a valid index into shippedOrders when a 3333 result arrives, or get throws
	 * IndexOutOfBoundsException.
	 */
	int selectedPosition;

	OrderDeleteDialog loadingDialog;

	public Handler handler = new OrderManagementHandler(this);
	CircleLoadingDialog waitDialog;

	TextView countView;

	@Override
	public void onMore() {
		// Load-more ends at once; this list is not paged.
		pullDownView.notifyLoadFinish();

	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.log("msg",">>>>>>>>>>>>>>>>====shippedOnresume=");
		if (shippedState == 2) {
			pageIndex = 1;
			requestShippedOrders();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.log("msg",">>>>>>>>>>>>>>>>>>>>===setUserVisile_shipp");
		if (isVisibleToUser) {
			// The list is static, so it can be non-null from an earlier instance before this
			// instance's onCreate has built waitDialog; the null check covers that. isShowing
			// keeps show from being called again on a dialog that is already open.
			if (shippedOrders != null&&shippedOrders.size()==0) {
				pageIndex = 1;
				requestShippedOrders();
				if (waitDialog!=null){
					if (!waitDialog.isShowing()) {
						waitDialog.show();
					}
				}
				
			}else {
				if (adapter!=null) {
					adapter.notifyDataSetChanged();
				}
			}
			
		}
	}

	private void requestShipped(String url) {

		// The callback gets the URL as well as the fragment.
		HttpRequestManager.getInstance().getText(url, new OrderManagementShippedCallback(this, url));
	}

	// Opens the share dialog with the current user's shop link
	final void showShare(boolean silent, String platform, boolean reserved) {
		OnekeyShare share = new OnekeyShare();
		String title = getString(R.string.wshop_share_text) + CurrentUser.getInstance().spareA + " ";
		String shopUrl = CurrentUser.getInstance().spareB;
		String imageUrl = CurrentUser.getInstance().spareC;
		share.setAddress("");
		share.setTitle(title);
		share.setTitleUrl(shopUrl);
		share.setText(title + shopUrl);
		share.setImageUrl(imageUrl);
		share.setUrl(shopUrl);
		// Hides share targets whose apps are not installed.
		if (CommonUtils.isQqNotInstalled(getActivity())) {
			share.addHiddenPlatform(QQ.NAME);
		}
		if (CommonUtils.isWeiboNotInstalled(getActivity())) {
			share.addHiddenPlatform(SinaWeibo.NAME);
		}
		share.setComment(getActivity().getString(R.string.share));
		share.setSite(getActivity().getString(R.string.app_name));
		share.setSiteUrl("http://www.mall.example");
		share.setVenueName(getResources().getString(R.string.app_name));
		// Coordinates are parsed only from non-empty strings; text that is not a number makes
		// parseFloat throw.
		if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0) {
			share.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
		}
		if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0) {
			share.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
		}
		share.setSilent(silent);
		if (platform != null) {
			share.setPlatform(platform);
		}
		share.setDialogMode();
		share.disableSSOWhenAuthorize();
		share.show(getActivity());
	}

	private void requestShippedOrders() {
		// Same list endpoint as the payment tab, with status=1 instead of 0.
		String urlStr_residue = ApiUrls.orderListUrl + "&uid="
				+ CurrentUser.getInstance().userCustomerId + "&status=1";
		HttpRequestManager.getInstance().getText(urlStr_residue, new ShippedOrderListCallback(this));

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		listView.setOnItemClickListener(new ShippedOrderItemClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With customer 7, seller 9, order 100 and the reason "too late", the query reads
		// UserCustomerId=7&saleUserId=9&OrderID=100&LiYou=too%20late&UserKey=…. refundUrl is
		// followed directly by the first name, so it must already end in "?" or "&".
		if (resultCode == 3333) {
			Bundle bundle = data.getExtras();
			String ReText = bundle.getString("refundText");
			// The reason text is percent-encoded before it goes into the query string.
			String urlStr = ApiUrls.refundUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&saleUserId=" + shippedOrders.get(selectedPosition).getUserCustomerId() + "&OrderID=" + shippedOrders.get(selectedPosition).getOrderId() + "&LiYou=" + Uri.encode(ReText)
					+"&UserKey="+MChatApplication.getInstance().UserKey;
			requestShipped(urlStr);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		created = true;
		dataService = DataService.getInstance();
		pageIndex = 1;

		// The message is queued, so the handler runs it after onCreate returns and the fields
		// below are set.
		handler.sendEmptyMessage(30000);
		Logger.log("msg",">>>>>>>>>>>>>>>>>=onCreate==");
		shippedState = 1;

		waitDialog = new CircleLoadingDialog(getActivity());
		// Each onCreate replaces the shared list, which drops orders held for any other instance.
		shippedOrders = new ArrayList<OrderListResphone.TypesBean.OrderListBean>();
		orders = new ArrayList<OrderListResphone.TypesBean.OrderListBean>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.order_management_main_all,
				container, false);

		emptyText = (TextView) v.findViewById(R.id.no_orderlist_top);
		emptyText.setText("没有待发货订单");
		nullLayout = (LinearLayout) v
				.findViewById(R.id.order_management_main_all_null_layout); // 适配的空布局
		nullLayout.setVisibility(View.GONE);
		// A tap on the empty-state layout goes to OrderShippedClickListener.
		nullLayout.setOnClickListener(new OrderShippedClickListener(this));

		pullDownView = (PullDownView) v
				.findViewById(R.id.order_management_main_all_pulldownview);

		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		listView.setFooterDividersEnabled(false);
		emptyText.setVisibility(View.GONE);

		dataService = DataService.getInstance();
		// The first request is sent whenever the view is built, whatever shippedState holds.
		requestShippedOrders();
		return v;
	}

	public void setCountView(TextView countView) {
		this.countView = countView;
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
