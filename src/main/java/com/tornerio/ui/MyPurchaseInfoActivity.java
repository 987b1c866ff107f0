/*
 * Shows one customer's purchase requests as a paged pull-down list. onCreate reads the customer id
 * and name from the intent and builds the views and adapter over a shared list. Every load goes
 * through loadPurchases, which builds a URL from the customer id, the current user's id and
 * pageIndex. onResume and onRefresh load page 1 or the current page, and onMore moves to the next
 * page. formatTime turns a timestamp into the short text used for posting times.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.tornerio.bean.PurchaseEntityBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人采购详情
 */
public class MyPurchaseInfoActivity extends CommonBaseActivity implements PullDownView.PullDownListener {
	/**
	 * Back arrow in the title bar; its click handler is a MyPurchaseBackListener.
	 */
	private ImageView backIcon;// 返回键
	private MyTextView titleText;
	PullDownView pullDownView;
	Context mContext = this;
	com.tornerio.adapter.LayoutItemAdapter adapter;
	/**
	 * Created empty in initAdapter if still null, and passed by reference to the adapter.
	 */
	List<PurchaseEntityBean> purchaseList;

	/**
	 * 发布时间：当天显示时分，前一天显示“昨天”，否则截取日期部分
	 */
	final String formatTime(String time) {
		String resultTime = "";
		String date = "";
		// Builds today's date as text in the same layout as the input, zero-padding month and day,
		// so the first ten characters can be compared directly; for example, March becomes "-03"
		// or "/03".
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf;
		// The separator in the input picks the pattern: any '-' means "yyyy-MM-dd", otherwise
		// "yyyy/MM/dd".
		if (time.contains("-")) {
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			String month = cal.get(Calendar.MONTH) + 1 < 10 ? ("-0" + (cal.get(Calendar.MONTH) + 1)) : ("-" + (cal.get(Calendar.MONTH) + 1));
			String day = cal.get(Calendar.DAY_OF_MONTH) < 10 ? "-0" + cal.get(Calendar.DAY_OF_MONTH) : "-" + cal.get(Calendar.DAY_OF_MONTH);
			date = cal.get(Calendar.YEAR) + month + day;
		} else {
			sdf = new SimpleDateFormat("yyyy/MM/dd");
			String month = cal.get(Calendar.MONTH) + 1 < 10 ? ("/0" + (cal.get(Calendar.MONTH) + 1)) : ("/" + (cal.get(Calendar.MONTH) + 1));
			String day = cal.get(Calendar.DAY_OF_MONTH) < 10 ? "/0" + cal.get(Calendar.DAY_OF_MONTH) : "/" + cal.get(Calendar.DAY_OF_MONTH);
			date = cal.get(Calendar.YEAR) + month + day;
		}
		try {
			// parse(String) reads only the date prefix and ignores the trailing time, so both
			// values are midnight of their days.
			long resTime = sdf.parse(time).getTime();
			long nowtime = sdf.parse(date).getTime();
			// A time on today's date, such as today + " 14:25:30", gives "14:25"; this needs a
			// space followed by at least hours and minutes.
			if (time.substring(0, 10).equals(date)) {
				String s = time.split(" ")[1];
				String[] sl = s.split(":");
				resultTime = sl[0] + ":" + sl[1];
			} else {
				// The millisecond gap becomes whole days; for example, 86,400,000 ms / 24 / 3600 /
				// 1000 = 1, which gives "昨天".
				int t = (int) (((nowtime - resTime) / 24 / 3600) / 1000);
				if (t == 1) {
					resultTime = "昨天";
				} else {
					// Characters 5 to 10 of "yyyy-MM-dd" keep the month and day,
					// e.g. "2024-03-07" gives "03-07".
					resultTime = time.substring(5, 10);
				}
			}
		} catch (ParseException e) {
			// If parsing fails, the method returns the empty string.
			e.printStackTrace();
		}
		return resultTime;
	}

	/**
	 * Must run after pullDownView is found, because it attaches the adapter to that view's list.
	 */
	private void initAdapter() {
		if (purchaseList == null) {
			purchaseList = new ArrayList<PurchaseEntityBean>();
		}
		adapter = new PurchaseListAdapter(this, mContext, R.layout.item_mypurchase, purchaseList);
		pullDownView.getListView().setAdapter(adapter);
		pullDownView.notifyLoadFinish();
	}

	private Map<String, String> requestParams = new HashMap<String, String>();
	private String customerId;
	private String customerName;
	/**
	 * 1-based page number; onRefresh resets it to 1 and onMore adds 1 before each load.
	 */
	int pageIndex = 1;

	/**
	 * Requests one page of 10 items; the filter parameters are sent empty, and the response goes
	 * to a PurchaseListCallback bound to this activity.
	 */
	private void loadPurchases() {
		String requestURL = ApiUrls.woYaoBaoJiaByBigIndustryForCaiGouUrl + "&BaoJiaCustomerId=" + CurrentUser.getInstance().userCustomerId + "&BigIndustryId="
				+ "&BigMidIndustryId=&CityId=&CustomerId=" + customerId + "&IsJieSu=0&MidIndustryId=&ProductKey=&ProvinceId=&SmallIndustryId=&pageSize=10&pageIndex=" + pageIndex;
		HttpRequestManager.getInstance().getText(requestURL, new PurchaseListCallback(this));
	}

	private void initView() {
		backIcon = (ImageView) findViewById(R.id.title_left_iv);
		backIcon.setOnClickListener(new MyPurchaseBackListener(this));
		titleText = (MyTextView) findViewById(R.id.title_mid_tv);
		titleText.setText(customerName + "的采购");
		pullDownView = (PullDownView) findViewById(R.id.emtry_listview);
		pullDownView.setOnPullDownListener(this);
		pullDownView.getListView().setDividerHeight(CommonUtils.dp2px(mContext, 0));
		pullDownView.getListView().setVerticalScrollBarEnabled(false);
		initAdapter();
		pullDownView.getListView().setOnItemClickListener(new MyPurchaseItemClickListener(this));
	}

	/**
	 * The intent extras are read before initView, because initView puts customerName into the
	 * title.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_purchase_info);
		customerId = getIntent().getStringExtra("UserCustomerId");
		customerName = getIntent().getStringExtra("UserCustomerName");
		initView();
	}

	/**
	 * Increments the page before loading, so the request asks for the next page, e.g. page 2 after
	 * the first load.
	 */
	@Override
	public void onMore() {
		pageIndex++;
		loadPurchases();
	}

	@Override
	public void onMoveDown() {
	}

	@Override
	public void onMoveUp() {
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadPurchases();
	}

	/**
	 * Runs after onCreate and on every return to the screen, so the first request comes from here
	 * and later ones reload the current pageIndex.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadPurchases();
	}
}
