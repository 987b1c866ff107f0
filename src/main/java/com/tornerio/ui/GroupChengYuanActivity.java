/*
 * Lists a group's members page by page, with pull-to-load-more, for a group passed in through
 * intent extras. initView reads the extras and posts message 1020 to mHandler for each page load;
 * onMore and onActivityResult re-post it after changing pageIndex. Owners and admins (UserType "1"
 * or "2") also get an add-member button and long-click actions. Removing a member goes through
 * sendMemberDeleteRequest and sendMemberRemovedMessages, whose results come back through separate
 * callbacks. Every exit path sets result 1080 for the caller.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tornerio.adapter.GroupMemberAdapter;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.tornerio.view.ScrollOverListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CIMMonitorFragmentActivity;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.GroupMemberDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.MessageUtil;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GroupChengYuanActivity extends CIMMonitorFragmentActivity
										implements View.OnClickListener,PullDownView.PullDownListener{
	
	private ImageView leftTitleIcon;
	private TextView midTitleText;
	private ImageView rightTitleIcon;
	DataService serviceManager;
	public Handler mHandler = new GroupChengYuanHandler(this);
	/**
	 * Current member page, starting at 1. onMore raises it and onActivityResult resets it.
	 */
	int pageIndex=1;
	CircleLoadingDialog loadingDialog;
	String groupId;
	private String groupName;
	private String groupLogo;
	private String userType="0";
	PullDownView pullDownView;
	ScrollOverListView memberListView;
	/**
	 * Row maps read with keys such as "niName" and "UserCustomerName". selectedPosition indexes
	 * this list offset by one.
	 */
	ArrayList<Map<String,String>> memberList;
	ArrayList<Map<String,String>> currentMembers;
	GroupMemberAdapter memberAdapter;
	MsgSelectDialog progressDialog;
	String fromSource;
	/**
	 * List position of the chosen row. It is used as memberList index selectedPosition-1, so
	 * position 0 is not a member row.
	 */
	int selectedPosition=0;
	boolean isFirstLoad;
	String nickName;

	/**
	 * GroupChatMemberDeleteCallback handles the response.
	 */
	final void sendMemberDeleteRequest(String url){
		HttpRequestManager.getInstance().getText(url, new GroupChatMemberDeleteCallback(this));
		
	}
	
	/**
	 * Sends two messages. The first is a group notice carrying the removed member's id and name.
	 * The second is a type "9" message to the selected member, with the group id as its content.
	 * selectedPosition must be at least 1 because memberList is read at selectedPosition-1.
	 */
	final void sendMemberRemovedMessages(String userCustomerName, String userCustomerId) {
		HashMap<String,String> userMap=new HashMap<String,String>();
		userMap.put("usercustomerid", userCustomerId);
		userMap.put("niname", userCustomerName);
		Message itemMessage=new Message();
		// The message id and creation time both come from the current clock in milliseconds.
		itemMessage.gid = String.valueOf(System.currentTimeMillis());
		// The removed member's id and name are JSON-encoded into a notice addressed to the group,
		// with type code "50".
		itemMessage.content = GroupMessageParser.getInstance().encodeDiscuMessageContent(JSON.toJSONString(userMap), UserDBManager.getManager().getCurrentUser(), "50", "","");
		itemMessage.sender = CurrentUser.getInstance().accountName;
		itemMessage.niname = groupName;
		itemMessage.receiver = groupId;
		itemMessage.receiver_headimg = "";
		itemMessage.fileType = "";
		itemMessage.file = null;
		itemMessage.title = "0";
		itemMessage.type = "1";
		itemMessage.receiver_niname = groupName;
		itemMessage.receivercustomerid = "";
		itemMessage.headimg = groupLogo;
		itemMessage.usercustomerid = CurrentUser.getInstance().userCustomerId;
		itemMessage.createTime = String.valueOf(System.currentTimeMillis());
		itemMessage.status = "-1";
		
		SendMessageRequester requester=new SendMessageRequester(itemMessage, new GroupMemberRemovedMessageSendCallback(this));

		requester.execute();
		
		Message message=new Message();
		message.gid = String.valueOf(System.currentTimeMillis());
		message.content = groupId;
		message.sender = CurrentUser.getInstance().accountName;
		message.niname = memberList.get(selectedPosition-1).get("niName");
		message.receiver = memberList.get(selectedPosition-1).get("UserCustomerName");
		message.receiver_headimg = "";
		message.fileType = "";
		message.file = null;
		message.title = "b";
		message.type = "9";
		message.receiver_niname = "";
		message.receivercustomerid = "";
		message.headimg = "";
		message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		message.createTime = String.valueOf(System.currentTimeMillis());
		message.status = "-1";
		SendMessageRequester requester2=new SendMessageRequester(message, new GroupMemberSendCallback(this));
		requester2.execute();
	}
	
	private void initView() {
		serviceManager = DataService.getInstance();
		loadingDialog=new CircleLoadingDialog(GroupChengYuanActivity.this);
		loadingDialog.show();
		memberList=new ArrayList<Map<String,String>>();
		currentMembers=new ArrayList<Map<String,String>>();
		// userType stays "0" unless the caller supplied one.
		if (getIntent().getStringExtra("UserType") != null) {
			userType=getIntent().getStringExtra("UserType");// 0:普通成员
															// 1:群主
															// 2:管理员
		}
		fromSource=getIntent().getStringExtra("from");
		nickName=getIntent().getStringExtra("niname");
		groupId=getIntent().getStringExtra("GroupID");
		groupName=getIntent().getStringExtra("GroupName");
		groupLogo=getIntent().getStringExtra("GroupLogo");
		
		pullDownView = (PullDownView) findViewById(R.id.recom_group);
		pullDownView.setOnPullDownListener(this);
		memberListView = (ScrollOverListView) pullDownView.getListView();
		memberListView.setDivider(getResources().getDrawable(R.drawable.linebg));
		memberListView.setFooterDividersEnabled(false);
		
	
		leftTitleIcon = (ImageView) findViewById(R.id.title_left_iv);
		leftTitleIcon.setOnClickListener(GroupChengYuanActivity.this);
		
		rightTitleIcon= (ImageView) findViewById(R.id.title_right_iv);
		midTitleText = (TextView) findViewById(R.id.title_mid_tv);
		midTitleText.setText(getResources().getString(R.string.members_list));
		
		
		mHandler.sendEmptyMessage(1020);
		memberListView.setOnItemClickListener(new GroupMemberClickListener(this));
		if(userType.equals("1")||userType.equals("2")){
			// The add button shows only when no "from" extra was given, even for owners and
			// admins.
			rightTitleIcon.setVisibility(StringUtils.isEmpty(fromSource)?View.VISIBLE:View.GONE);
			rightTitleIcon.setOnClickListener(GroupChengYuanActivity.this);
			memberListView.setOnItemLongClickListener(new GroupMemberLongClickListener(this));
			}
			
	}

	/**
	 * Resets the pull-down footer after a load so that another pull can request the next page.
	 */
	final void up_down_listener() {
		pullDownView.setLoadState(true, 1);
		pullDownView.notifyLoadFinish();
		pullDownView.unlockScroll();
		pullDownView.showFooter();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// 1080 is the result reported on the back button, the title back icon and the back key
		// alike.
		setResult(1080);
		finish();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId()){
		case R.id.title_left_iv:
			setResult(1080);
			finish();
			break;
		case R.id.title_right_iv:
			intent = new Intent(GroupChengYuanActivity.this,AddChengYuanToGroup.class);
			intent.putExtra("GroupID", groupId);
			intent.putExtra("GroupName", groupName);
			intent.putExtra("UserType", userType);
			intent.putExtra("GroupLogo",groupLogo);
			intent.putExtra("from", "1"); 
			startActivityForResult(intent, 10012);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chengyuan);
		initView();

	}

	@Override
	public void onDestroy() {
		
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		super.onDestroy();
		
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onMore() {
		Logger.debug("lzy", "chengyuan=more====" +currentMembers.size());
		// A page holding fewer than 8 rows is taken as the last one. For example, 5 rows stops
		// paging, while 8 rows moves from page 2 to page 3.
		if(currentMembers!=null&&currentMembers.size()>=8){
			pageIndex++;
			mHandler.sendEmptyMessage(1020);
		}else{
			pullDownView.notifyLoadFinish();
		}
		
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the add screen returned 10012 and AppState.groupChanged
        // is set.
        if(resultCode == 10012&&AppState.groupChanged){//添加成员结束
        	
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
			pageIndex=1;
			mHandler.sendEmptyMessage(1020);
		}
	}

	@Override
	public void onMoveUp() {
		
	}

	@Override
	public void onMoveDown() {
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets the result and finishes, then still passes the event on to the
		// superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			setResult(1080);
			finish();
		}


		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onMessageReceived(com.galvanix.cim.nio.mutual.Message message) {
		super.onMessageReceived(message);
		Message itemMessage= MessageUtil.transform(message);
		GroupMemberDBManager.getManager().delete(itemMessage.sender, itemMessage.usercustomerid);
	}
}
