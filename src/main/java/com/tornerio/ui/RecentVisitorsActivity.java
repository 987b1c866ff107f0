/*
 * Shows the recent visitors screen: a pull-down list with a header holding a sized chart area and
 * a visitor count, plus a friend request to one chosen visitor. The constructor creates both
 * handlers. onCreate builds the views, shows a loading dialog, posts message 8601 to
 * VisitorsHandler and, when the intent asks for it, message 10006 to RecentVisitorsHandler.
 * sendAllyRequest creates requestMessage and starts an HttpAPIRequester built with this activity
 * as its responder. getRequestParams reads that message, onRequest shows a progress dialog, and
 * onSuccess or onFailed hides it.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.adapter.RecentVisitorsAdapter;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.view.AccessChartView;
import com.tornerio.view.PullDownView;
import com.tornerio.view.ScrollOverListView;
import com.example.ui.R;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.app.URLConstant;
import com.galvanix.ichat.bean.Page;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.network.HttpAPIRequester;
import com.galvanix.ichat.network.HttpAPIResponser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentVisitorsActivity extends CommonBaseActivity implements PullDownView.PullDownListener, View.OnClickListener, HttpAPIResponser {

	ArrayList<Map<String, String>> visitors;//浏览者列表
	public Handler mHandler;
	public Handler redDotHandler;
	ArrayList<Map<String, String>> visitorsCache;
	ArrayList<Map<String, String>> filteredVisitors;
	
	ScrollOverListView visitorsListView;// 最近浏览者列表控件
	RecentVisitorsAdapter  visitorsAdapter;//最近浏览者适配器
	PullDownView pullDownView;

	TextView visitorsCountView;//最近浏览数显示控件
	LinearLayout visitorsLayout;

	int pageIndex = 1;

	com.tornerio.service.DataService userService;
	com.tornerio.dialog.CircleLoadingDialog progressDialog;//装载动画

	String keyword = "";
	
	private HttpAPIRequester httpRequester;
	private ImageView backImageView;
	private RequestMessage requestMessage;

	Context context = RecentVisitorsActivity.this;

	/**
	 * Index into visitors that sendAllyRequest uses to pick the receiver; it starts at the first
	 * entry.
	 */
	int selectedPosition = 0;
	private WindowManager.LayoutParams windowParams;
	LinearLayout headerLayout;
	/**
	 * contentWidth and contentHeight record the header area size computed in onCreate.
	 */
	int contentWidth = 0;
	int contentHeight = 0;
	float density = 0;
	AccessChartView bannerView;
	private int countcur = -1;
	private boolean isLoading = false;

	/**
	 * 向上、向下箭头设置
	 */
	final void up_down_listener(){
		//设置控件显示的信息
		 pullDownView.setLoadState(true, 1);
		 // Pull-down refresh stays off; the footer shows and the load state is reset.
		 pullDownView.unlockScroll();
		 pullDownView.showFooter();
		 pullDownView.notifyLoadFinish();
		
	}
	
	@Override
	public Map<String, Object> getRequestParams() {
		// Reads requestMessage, so it depends on sendAllyRequest having created it first.
		// apiParams is not declared here and is filled in place with the five message fields.
		apiParams.put("content", requestMessage.content);
		apiParams.put("title",requestMessage.title );
		apiParams.put("sender",requestMessage.sender);
		apiParams.put("receiver",requestMessage.receiver );
		apiParams.put("type", requestMessage.type);

		return apiParams;
	}
    
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// Only the back image is handled; clicks from any other view are ignored.
		if (viewId == R.id.imageView_back) {
			finish();
		}
	}
	
	/**
	 * Both handlers exist from construction, before onCreate, so onCreate can post messages 8601
	 * and 10006 to them.
	 */
	public RecentVisitorsActivity() {
		mHandler = new VisitorsHandler(this);
		redDotHandler=new RecentVisitorsHandler(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recent_visitors_activity);
		View header= LayoutInflater.from(this).inflate(R.layout.recent_visitors_header,null);
		header.setOnClickListener(null);
		headerLayout=(LinearLayout)header.findViewById(R.id.linearLayout1);
		headerLayout.setOnClickListener(null);
		 DisplayMetrics dm = new DisplayMetrics();
		
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mScreenWidth = dm.widthPixels;
	    density = dm.density;
        
		Logger.debug("tess","分辨率=="+dm.density);
		
		windowParams=getWindow().getAttributes();
		
			// Message 10006 is sent only when the intent carries hasHongdian equal to "1"; a
			// missing extra or any other value skips it.
			if(null!=getIntent()&&getIntent().getStringExtra("hasHongdian")!=null) {
				String hasShow = getIntent().getStringExtra("hasHongdian");
				if (hasShow.equals("1"))
					redDotHandler.sendEmptyMessage(10006);
		}
		
		visitors = new ArrayList<Map<String, String>>();
		visitorsCache = new ArrayList<Map<String, String>>();
		filteredVisitors = new ArrayList<Map<String, String>>();

		SharedPreferences preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
		String showpurchase = preferences.getString("showpurchase", "0");

		MChatApplication.addActivity(this);
		userService = com.tornerio.service.DataService.getInstance();

		TextView titleName = (TextView) findViewById(R.id.back_name);
		titleName.setText(getResources().getString(R.string.see_myfile));
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);

		progressDialog = new com.tornerio.dialog.CircleLoadingDialog(this);
		progressDialog.show();

		httpRequester = new HttpAPIRequester(this);

		pullDownView = (PullDownView)findViewById(R.id.visitors_listView);
		pullDownView.setOnPullDownListener(this);
		visitorsListView=(ScrollOverListView)pullDownView.getListView();
	
		visitorsListView.setDivider(null);
		visitorsListView.addHeaderView(header);

		// Posts message 8601 to VisitorsHandler right after the list and header are attached.
		mHandler.sendEmptyMessage(8601);


		visitorsCountView=(TextView)header.findViewById(R.id.visitors_count);
		visitorsLayout=(LinearLayout)findViewById(R.id.visitors_layout);


		
		visitorsListView.setOnItemClickListener(new RecentVisitorItemClickListener(this));

		// The header area is the screen width minus 50 px, with height two thirds of that width.
		// For example, a 1080 px screen gives 1030 px wide and 2060/3 = 686 px high, after integer
		// division.
		windowParams.y=16;
		ViewGroup.LayoutParams layoutParams=headerLayout.getLayoutParams();
		layoutParams.width=mScreenWidth-50;
		layoutParams.height=layoutParams.width*2/3;
		contentWidth=layoutParams.width;
		contentHeight=layoutParams.height;

		headerLayout.setLayoutParams(layoutParams);
		// The window height copies the window width and y is offset by 16; neither takes effect
		// until setAttributes is called below.
		windowParams.height=windowParams.width;
		getWindow().setAttributes(windowParams);
	}
	
	@Override
	public void onDestroy() {
		// Undoes the registration made in onCreate and clears the image loader's memory cache
		// before the base teardown.
		MChatApplication.removeActivity(this);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		super.onDestroy();
	}

	@Override
	public void onMoveUp() {
	}
	@Override
	public void onMoveDown() {
	}
	/**
	 * Refresh, move up and move down do nothing on this screen.
	 */
	@Override
	public void onRefresh() {
	
		
	}
	/**
	 * No further page is fetched; this only ends the footer's loading state.
	 */
	@Override
	public void onMore() {
		
		 	pullDownView.notifyLoadFinish();
	}

	@Override
	public void onSuccess(Object apiRequest, List<?> data, Page page, String returnCode, String message) {
		hideProgressDialog();
        
		String code = returnCode;
		// Only return code 200 shows the success toast; any other code just hides the dialog
		// without a message.
		boolean isSendSuccess = CIMConstant.ReturnCode.CODE_200.equals(code);

		if (isSendSuccess) {
			showToask("发送请求成功，等待对方验证!");
		}
	}

	@Override
	public void onFailed(Exception e) {
		// A failure only hides the dialog and reports nothing to the user.
		hideProgressDialog();
	}

	@Override
	public void onRequest() {
		showProgressDialog("正在请求,请稍后......");
	}

	/**
	 * 发送好友请求时的处理
	 */
	public void sendAllyRequest() {
		// Builds a type "100" request for the visitor at selectedPosition. fullParams carries the
		// current user, the request text, both user ids and status "0", and is encoded by the
		// parser registered for type "100". Receiver and sender names go on requestMessage for
		// getRequestParams. The visitors lookups run before the try block, so visitors must
		// contain selectedPosition.
		requestMessage = new RequestMessage();
		User user = UserDBManager.getManager().getCurrentUser();
		HashMap<String, Object> fullParams = new HashMap<String, Object>();
		fullParams.put("user", user);
		fullParams.put("requestMsg", "请求加你为好友");
		fullParams.put("receiverUserCustomId", this.visitors.get(selectedPosition).get("UserCustomerId"));
		fullParams.put("sendUserCustomId", CurrentUser.getInstance().userCustomerId);
		fullParams.put("status", "0");
		requestMessage.type = "100";
		requestMessage.receiver = this.visitors.get(selectedPosition).get("UserCustomerName");
		requestMessage.sender =CurrentUser.getInstance().userCustomerName;
		fullParams.put("message", requestMessage);
		try {
			MessageParserFactory
					.getFactory()
					.getMessageParser(requestMessage.type)
					.encodeContentToJson(fullParams);
			// Any exception from encoding or starting the request is only printed; no toast is
			// shown and the dialog state is left as it is.
			httpRequester.execute(new RecentVisitorsJsonType(this).getType(), null,
					URLConstant.MESSAGE_SEND_URL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
