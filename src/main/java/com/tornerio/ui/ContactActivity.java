/*
 * Reads the phone's contacts, asks the server which of those numbers belong to registered users,
 * and can send a friend request to one of them. onCreate sets up the views and services and calls
 * loadPhoneContacts, which quotes and comma-joins every number and passes the string to
 * queryRegisteredContacts; the reply goes to ContactLoadCallback. sendAllyRequest builds a
 * RequestMessage for the contact at selectedIndex, encodes it through the parser for its type and
 * sends it with HttpAPIRequester, whose callbacks are this activity's getRequestParams, onRequest,
 * onSuccess and onFailed. When no contacts are found, the empty layout is shown instead.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.PhoneContactAdapter;
import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpRequestService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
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

public class ContactActivity extends CommonBaseActivity implements View.OnClickListener,HttpAPIResponser{
	ListView contactList;
	private ImageView backButton;
	PhoneContactAdapter contactAdapter;
	/**
	 * Index into contacts of the person sendAllyRequest targets; it starts at 0.
	 */
	int selectedIndex = 0;
	/**
	 * Collects the quoted, comma-joined numbers sent as UserCustomerNames.
	 */
	private StringBuilder phoneNumbers = new StringBuilder();
	ArrayList<BusinessContactInfo> contacts= new ArrayList<BusinessContactInfo>();
	public Handler mHandler = new ContactMessageHandler(this);
	private TextView titleView;
	private HttpAPIRequester requester;
	private HttpRequestService messageService;
	private DataService dataService;
	/**
	 * Set in sendAllyRequest and read back in getRequestParams, so it must be built before
	 * requester.execute runs.
	 */
	private RequestMessage requestMessage;

	/**
	 * Copies the fields of requestMessage into apiParams, so it depends on sendAllyRequest having
	 * set requestMessage first.
	 */
	@Override
	public Map<String, Object> getRequestParams() {
			apiParams.put("content", requestMessage.content);
			apiParams.put("title",requestMessage.title);
			apiParams.put("sender",requestMessage.sender);
			apiParams.put("receiver", requestMessage.receiver);
			apiParams.put("type",requestMessage.type);
		return apiParams;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.imageView_back:
		case R.id.textView_title:
			finish();
			break;
		
		default:
			break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recom_page);
		requester = new HttpAPIRequester(this);
		dataService = DataService.getInstance();
		contacts = new ArrayList<BusinessContactInfo>();
		contactList = (ListView)findViewById(R.id.contactListView);
		backButton = (ImageView)findViewById(R.id.imageView_back);
		backButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.textView_title);
		titleView.setOnClickListener(this);
		// Registered with the application here and removed again in onDestroy.
		MChatApplication.addActivity(this);
		messageService = HttpRequestService.getInstance();
		loadPhoneContacts();
		
	}
	
	  /**
     * 加载手机联系人
     */
    private void loadPhoneContacts() {
    	try {
			// A failure while reading contacts is only printed; items then keeps whatever value it
			// held, and the null or size check below decides what follows.
			AppConfig.getInstance().items = CommonUtils.getContacts(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
			if (AppConfig.getInstance().items != null&& AppConfig.getInstance().items.size() > 0) {
            for (int i = 0; i < AppConfig.getInstance().items.size(); i++) {
                // Each number is wrapped in single quotes and followed by a comma, so numbers A
                // and B give "'A','B',"; the last comma is removed before the query.
                phoneNumbers.append("\'"+AppConfig.getInstance().items.get(i).get("phone") + "\',");
            }
            Logger.info("lisa","=phoneStirng="+phoneNumbers.toString());
            if (phoneNumbers.length() > 0) {
                phoneNumbers.deleteCharAt(phoneNumbers.length() - 1);
                queryRegisteredContacts();
            }
        } else {
            findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 查询通讯录
     */
    private void queryRegisteredContacts() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("MyUserCustomerId", CurrentUser.getInstance().userCustomerId);
        params.put("UserCustomerNames", phoneNumbers.toString());
        HttpRequestManager.getInstance().postWithContext(
                ApiUrls.tongXunLuRegFriendUrl,
                params,
                this,
                new ContactLoadCallback(this));
    }

	@Override
	public void onDestroy() {
		// Clears Universal Image Loader's memory cache when the screen goes away.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		MChatApplication.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onFailed(Exception e) {

		hideProgressDialog();
	}

	/**
	 * Shows the progress dialog that onSuccess and onFailed both hide.
	 */
	@Override
	public void onRequest() {
		showProgressDialog("正在请求,请稍后......");

	}

	@Override
	public void onSuccess(Object arg0, List<?> arg1, Page arg2, String code,
			String arg4) {
		hideProgressDialog();
		// Only a 200 code shows the confirmation toast; other codes just close the dialog.
		if(CIMConstant.ReturnCode.CODE_200.equals(code)){
			showToask("发送请求成功，等待对方验证!");

		}
		
	}
	
	/**
	 * 企业关联请求
	 */
	public void sendAllyRequest() {
		// Builds the request for contacts.get(selectedIndex): receiver is that contact's name,
		// sender the current user's name, and type "100" picks the parser that encodes the params
		// map. ContactJsonReference supplies the type passed to execute, the message goes to
		// MESSAGE_SEND_URL, and any exception from encoding or sending is only printed.
		requestMessage = new RequestMessage();
		User cuser = UserDBManager.getManager().getCurrentUser();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("user", cuser);
		params.put("requestMsg", "请求加你为好友");
		params.put("receiverUserCustomId", contacts.get(selectedIndex).getUserCustomerId());
		params.put("sendUserCustomId", CurrentUser.getInstance().userCustomerId);
		params.put("status", "0");
		requestMessage.type = "100";
		requestMessage.receiver = contacts.get(selectedIndex).getUserCustomerName();
		requestMessage.sender = CurrentUser.getInstance().userCustomerName;
		params.put("message", requestMessage);
		try {
			MessageParserFactory.getFactory()
					.getMessageParser(requestMessage.type)
					.encodeContentToJson(params);
			requester.execute(new ContactJsonReference(this).getType(),	
						null,URLConstant.MESSAGE_SEND_URL);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
	}



}
