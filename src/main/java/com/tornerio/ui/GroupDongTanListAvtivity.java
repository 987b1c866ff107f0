/*
 * Shows a paged list of posts in one group space and lets the user publish a new post. A page load
 * is asked for by sending REQUEST_GROUPiNFO_DONTANlIST to GroupDongTanHandler, which holds this
 * activity; loadGroupSpace sends the GET whose text goes to GroupDongTanListCallback, and onMore
 * moves pageNumber on before sending the same message again. Publishing opens
 * Dynamic_Publishing_Group for a result; result code 15 brings form and file maps, which are
 * posted through HttpPostFormService. saveMessage stores a group message in the local message
 * table. A receiver registered in onResume redraws the list.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.GroupSpaceAdapter;
import com.tornerio.bean.response.GroupSpaceResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.tornerio.view.PullDownView.PullDownListener;
import com.tornerio.view.ScrollOverListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDongTanListAvtivity extends CommonBaseActivity implements PullDownListener,OnClickListener {

	private Context mContext = this;
	GroupSpaceAdapter groupAdapter;
	PullDownView pullDownView;
	String groupId;
	RelativeLayout noDataLayout;
	private ScrollOverListView listView;
	CircleLoadingDialog loadingDialog;
	DataService serviceManager;
	private ImageView backImage;
	
	/**
	 * The list onMore checks against 10 to decide whether another page exists.
	 */
	ArrayList<GroupSpaceResponse.GroupInfosBean> groupInfos;
	private String groupName = "";
	private String groupLogo = "";
	private String userType = "";
	private TextView titleText;
	private TextView publishText;
	int totalCount;
	/**
	 * Backing list of GroupSpaceAdapter; item clicks index into it.
	 */
	ArrayList<GroupSpaceResponse.GroupInfosBean> items = new ArrayList<GroupSpaceResponse.GroupInfosBean>();
	/**
	 * Picks the encoder in saveMessage; onActivityResult sets "1", and the default "0" falls to
	 * the plain content encoder.
	 */
	private String postType = "0";
	private String extraInfo = "";
	/**
	 * movePayload, attachMap and fileMap are all set to the same file map on result 15.
	 */
	Map<String,String> movePayload = new HashMap<String,String>();
	private Map<String,String> attachMap = new HashMap<String,String>();
	Map<String,String> fileMap = null;
	GroupSpaceResponse.GroupInfosBean groupInfo = new GroupSpaceResponse.GroupInfosBean();
	String fileAllValue = "";
	/**
	 * Starts at 1 and only onMore increments it.
	 */
	int pageNumber = 1;
	HashMap<String, String> mottoMap = new HashMap<String, String>();
	private String messageGid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_dongtan_layout);
		List<Friend> friendsList = FriendDBManager.getManager().queryFriendList();
		for (int i = 0; i < friendsList.size(); i++) {
			// For a duplicate customer id the later friend's motto wins.
			mottoMap.put(friendsList.get(i).UsercustomerId,friendsList.get(i).motto);
		}
		initview();
	}

	@SuppressWarnings("deprecation")
	private void initview() {
		serviceManager = DataService.getInstance();
		loadingDialog = new CircleLoadingDialog(this);
		groupInfos = new ArrayList<GroupSpaceResponse.GroupInfosBean>();
		
		Intent intent = getIntent();
		groupId = intent.getStringExtra("GroupID");
		groupName = intent.getStringExtra("GroupName");
		groupLogo = intent.getStringExtra("GroupLogo");
		userType = intent.getStringExtra("UserType");
		noDataLayout = (RelativeLayout)findViewById(R.id.notice_no_date_layout);
		noDataLayout.setVisibility(View.GONE);
		 TextView tv =(TextView)findViewById(R.id.custom_empty_tv1);
		 tv.setText(getResources().getString(R.string.no_dontan));
		 findViewById(R.id.custom_empty_tv2).setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.title_mid_tv);
		titleText.setText("生意圈空间");
		backImage = (ImageView)findViewById(R.id.title_left_iv);
		backImage.setOnClickListener(this);
		publishText = (TextView)findViewById(R.id.title_right_tv);
		publishText.setText(getResources().getString(R.string.fabu));
		publishText.setOnClickListener(this);
		pullDownView = (PullDownView)findViewById(R.id.group_dontai_listview);  
		pullDownView.setOnPullDownListener(this);
		pullDownView.unlockScroll();
		pullDownView.notifyLoadFinish();
		listView = (ScrollOverListView) pullDownView.getListView();
		listView.setDivider(null);
		// 不显示分割线
		listView.setFooterDividersEnabled(false);
		// The adapter shares items and mottoMap with this activity and is given mHandler.
		groupAdapter = new GroupSpaceAdapter(mContext,items,mHandler,mottoMap);
		listView.setAdapter(groupAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Subtracts the list's header count so positions map onto items; taps on a header
				// or beyond the data are ignored.
				int index = position - listView.getHeaderViewsCount();
				if (index < 0 || index >= items.size())
					return;
				Intent dontaiInfoIntent = new Intent(mContext,GroupDongTaiActivity.class);
				dontaiInfoIntent.putExtra("infoID", items.get(index).getInfoId());
				startActivity(dontaiInfoIntent);
			}
		});
		// Message REQUEST_GROUPiNFO_DONTANlIST loads the page given by pageNumber. onMore reuses
		// the same message after moving to the next page.
		mHandler.sendEmptyMessage(HandlerConstant.REQUEST_GROUPiNFO_DONTANlIST);
	}
	 
	final void loadGroupSpace(String url){
		HttpRequestManager.getInstance().getText(url,new GroupDongTanListCallback(this));
	}
	
	@SuppressWarnings("deprecation")
	private void postForm(Map<String,String> fileMap,Map<String,String>map){
		// Null maps become empty ones before they reach configure.
		if(fileMap==null)
			fileMap = new HashMap<String, String>();
		if(map==null)
			map = new HashMap<String, String>();
		Intent intent = new Intent();
		intent.setClass(this, HttpPostFormService.class);
		HttpPostFormService.configure(ApiUrls.addAppGroupInfoNewUrl, map, fileMap, this, mHandler);
		// From Android O a service has to be started as a foreground service here, and the
		// platform requires it to call startForeground soon after starting.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			this.startForegroundService(intent);
		}else{
			this.startService(intent);
		}

	}
	
	@SuppressWarnings("deprecation")
	final void saveMessage(String msg,String fileStr,String fileType2) {
		Message message = new Message();
		User user = UserDBManager.getManager().getCurrentUser();
		String messageValue = "";
		if(postType.equals("1"))
			messageValue = GroupMessageParser.getInstance().encodeGroupMessageContentMove(msg, user, postType,movePayload,attachMap,extraInfo);
		else if(postType.equals("2"))
			messageValue = GroupMessageParser.getInstance().encodeGroupMessageActivities(msg, user, postType,extraInfo);
		else if(postType.equals("5"))
			messageValue = GroupMessageParser.getInstance().encodeGroupMessageInvestigation(msg, user, postType,extraInfo);
		else
			messageValue = GroupMessageParser.getInstance().encodeGroupMessageContent(msg, user, postType,extraInfo,fileType2);
		// The gid is the current time in ms as a string; it is also stored in MChatApplication and
		// used as createTime, so two saves in the same millisecond share a gid.
		messageGid = String.valueOf(System.currentTimeMillis());
		Logger.info("ddddddddddddd", "gid = "+messageGid);
		MChatApplication.getInstance().gid = messageGid;
		message.gid = messageGid;
		message.content = messageValue;
		message.sender = CurrentUser.getInstance().userCustomerName;
		message.receiver = groupId;
		message.niname = groupName;
		message.type = "1";
		message.file = fileStr;
		message.fileType = fileType2;
		message.receivercustomerid = groupName;
		message.receiver_niname = groupName;
		message.receiver_headimg = groupLogo;
		message.headimg = groupLogo;
		message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		message.createTime = messageGid;
		message.status = "-1";
		MessageDBManager.getManager().saveMessage(message);
	}
	
	final void up_down_listener(){
		 pullDownView.setLoadState(true, 1);
		 pullDownView.notifyLoadFinish();
		 pullDownView.notifyLoadFinish();
		 pullDownView.unlockScroll();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
		// Only result code 15 is handled; its extras carry "map", "filemap" and "fileAll".
		if(resultCode ==  15){
			Bundle bundle = data.getExtras();
			postType = "1";
			extraInfo = "-1";
			@SuppressWarnings("unchecked")
			Map<String, String> contentMap = (Map<String, String>) bundle.getSerializable("map");
			if(contentMap != null){
				// groupInfo is rebuilt only when "map" is present; otherwise the previous one is
				// kept.
				groupInfo = new GroupSpaceResponse.GroupInfosBean();
				groupInfo.setGroupId(contentMap.get("GroupId")); // 群ID
				groupInfo.setInfoType(contentMap.get("InfoType"));
				groupInfo.setUserCustomerId(contentMap.get("UserCustomerId")); // 动态用户编号
				groupInfo.setInfoContent(contentMap.get("InfoContent")); 		//动态内容
			}
			@SuppressWarnings("unchecked")
			Map<String, String> map = (Map<String, String>) bundle.getSerializable("filemap");
			// One map object becomes fileMap, movePayload and attachMap, so a later saveMessage
			// with postType "1" encodes this file map.
			fileMap = map;
			movePayload = map;
			attachMap = map;
			fileAllValue = bundle.getString("fileAll");     
			if(groupAdapter != null){
				groupAdapter.notifyDataSetChanged(); 
				noDataLayout.setVisibility(View.GONE);
			}
			// If contentMap is null, postForm posts an empty field map instead.
			postForm(fileMap,contentMap);
			// Message 1010 is handled by GroupDongTanHandler.
			mHandler.sendEmptyMessage(1010);
		}
	}

	/**
	 * Field initializers run at construction, before onCreate, so mHandler is already set when
	 * initview passes it to the adapter and posts to it, even though it is declared below them.
	 */
	Handler mHandler = new GroupDongTanHandler(this);

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_right_tv:
				Intent publishintent = new Intent(this, Dynamic_Publishing_Group.class);
				publishintent.putExtra("GroupId", groupId);
				publishintent.putExtra("from", "1");
				// Request code 11; onActivityResult checks only the result code.
				startActivityForResult(publishintent, 11);
				break;
			case R.id.title_left_iv:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onMore() {
		// Fewer than 10 entries in groupInfos is taken as the last page, so the footer is hidden
		// and nothing is requested; otherwise pageNumber goes from, say, 1 to 2 and the page-load
		// message is sent.
		if(groupInfos.size() < 10)
			pullDownView.hideFooter();
		else{
			pageNumber = pageNumber + 1;
			mHandler.sendEmptyMessage(HandlerConstant.REQUEST_GROUPiNFO_DONTANlIST);
		}
	}

	@Override
	public void onMoveUp() {
		
	}

	@Override
	public void onMoveDown() {
		
	}
	 private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {   
	        @Override   
		 public void onReceive(Context context, Intent intent) {
	          // Redraws the list, and hides the empty layout only when items has entries; it never
	          // shows it.
	          if(groupAdapter != null)
	        	  groupAdapter.notifyDataSetChanged();
	        	  if (items != null && items.size() > 0) {
					  noDataLayout.setVisibility(View.GONE);
				  }
	        }
	   };
	  
	@Override
	protected void onResume() {
		super.onResume();
		 IntentFilter intentFilter = new IntentFilter();   
	        intentFilter.addAction("receiver_group_space_send_successed");
	        registerReceiver(refreshReceiver, intentFilter);  
	}
	@Override
	protected void onDestroy() {
		// refreshReceiver is assigned at construction, so this check always passes.
		if(refreshReceiver != null)
			unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
}
