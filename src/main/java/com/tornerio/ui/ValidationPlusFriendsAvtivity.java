/*
 * Screen for sending a friend request with a short validation message. On create it reads the
 * other person's name and id from the intent and fills the message box with a greeting built from
 * the current user's name. It also shows the keyboard. Tapping the title button while logged in
 * builds a RequestMessage and starts the send, and getRequestParams copies fields from that
 * message into the request map. A 200 reply ends the screen with result code 6666 and a resultStr
 * of ok.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.galvanix.ichat.util.StringUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加好友发送验证消息
 */
public class ValidationPlusFriendsAvtivity extends CommonBaseActivity implements
		View.OnClickListener, HttpAPIResponser {
	private TextView titleRightText;
	private ImageView backImage;
	/**
	 * Built anew on each send and read by getRequestParams, so it stays null until the first send.
	 */
	private RequestMessage requestMessage;
	private EditText validationEdit;
	private TextView backNameText; 
	private String myName; 
	private String otherName ;   
	private String otherId;    
    private HttpAPIRequester requester;

    
    private void initview(){
    	otherName = getIntent().getStringExtra("otherName");
    	otherId = getIntent().getStringExtra("otherId");
    	// Prefers the nickname and falls back to the customer name when the nickname is empty, so
    	// the greeting always names the user by one of the two.
    	myName = StringUtils.isNotEmpty(CurrentUser.getInstance().niName)?CurrentUser.getInstance().niName:CurrentUser.getInstance().userCustomerName;
    	requester = new HttpAPIRequester(this);
 		backNameText=(TextView)findViewById(R.id.back_name);
		backNameText.setText("好友验证");
		backImage=(ImageView)findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		
		titleRightText=(TextView) findViewById(R.id.title_right_tv);
		titleRightText.setOnClickListener(this);
		titleRightText.setText("确定");
		
		validationEdit =(EditText) findViewById(R.id.edit_vaildation_friends);
		validationEdit.setText("我是" + myName);
		// Places the cursor after the greeting so typing appends to it.
		validationEdit.setSelection(validationEdit.getText().toString().length());   
		validationEdit.setFocusable(true);
		validationEdit.setFocusableInTouchMode(true);
		CommonUtils.showKeyboard(this, validationEdit);
    } 
	@Override
	public Map<String, Object> getRequestParams() {
		// Reads requestMessage, so this is valid only after sendAllyRequest has built it; values
		// go into apiParams, a map inherited from the base class.
		apiParams.put("content",requestMessage.content);
		apiParams.put("title", requestMessage.title);
		apiParams.put("sender", requestMessage.sender);
		apiParams.put("receiver", requestMessage.receiver);
		apiParams.put("type", requestMessage.type);
		return apiParams;
	}             

	@Override
	public void onClick(View v) {
		switch (v.getId()) {  
		case R.id.title_right_tv:// 点击确定
			CommonUtils.hideKeyboard(this, validationEdit);
			// Sending needs a login; otherwise a login dialog is shown and nothing is sent.
			if(MChatApplication.getInstance().isLogin)
				sendAllyRequest();
			else
				CommonUtils.showLoginDialog(this);
			break;
		case R.id.imageView_back: // 左上角返回
			finish();
			// The keyboard is hidden on back as well, since initview opened it.
			CommonUtils.hideKeyboard(this, validationEdit);
			break;
 
		default:
			break;
		}

	}        
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.validationplus_friends_layout);
		initview();
	}
	@Override
	public void onFailed(Exception e) {
		// A failed request only closes the progress dialog; the screen and the typed message stay.
		hideProgressDialog();
	}
	@Override
	public void onRequest() {
		showProgressDialog("正在请求,请稍后......");
	}
	@Override                    
	public void onSuccess(Object res, List<?> listRes, Page page,
			String returnCode, String dialogMessage) {
		hideProgressDialog();
		// Any return code other than 200 closes the dialog and leaves the screen open with no
		// message.
		if (CIMConstant.ReturnCode.CODE_200.equals(returnCode)) {
			showToask("发送请求成功，等待对方验证!");
			Intent intent = new Intent();
			intent.putExtra("resultStr", "ok");
			// The caller reads result code 6666 and the resultStr extra to learn that the request
			// went out.
			setResult(6666, intent);
			CommonUtils.hideKeyboard(this, validationEdit);
			finish();  
		}
	}   

	public void sendAllyRequest(){ 
    	String content = validationEdit.getText().toString().trim();
		String resultMessage = "";
		requestMessage = new RequestMessage();  
		User currentUser = UserDBManager.getManager().getCurrentUser();
		HashMap<String, Object> sendMap = new HashMap<>();
		sendMap.put("user", currentUser);
		// A message that is blank after trimming is replaced with a default request text, so three
		// spaces, for example, never go out as the message.
		if (!StringUtils.isNotEmpty(content)){
			resultMessage ="请求添加你为好友";
		}else{
			resultMessage = content;
		}                   
		sendMap.put("requestMsg", resultMessage);
		sendMap.put("receiverUserCustomId", otherId);
		sendMap.put("sendUserCustomId", CurrentUser.getInstance().userCustomerId);
		sendMap.put("status", "0");
		// The type must be set before the parser lookup below, which selects the parser by this
		// same value.
		requestMessage.type = "100";
		requestMessage.receiver = otherName;
		requestMessage.sender = CurrentUser.getInstance().userCustomerName;
		sendMap.put("message", requestMessage);
		try {
			// The parser is chosen by the message type and given the whole map, including
			// requestMessage, before the request starts.
			MessageParserFactory.getFactory().getMessageParser(requestMessage.type).encodeContentToJson(sendMap);
			// This activity was handed to the requester as its responder, so progress and results
			// come back to onRequest, onSuccess and onFailed here.
			requester.execute(new JsonObjectTypeReference(this).getType(), null,
					URLConstant.MESSAGE_SEND_URL);
		} catch (Exception e) {
			// Any exception while encoding or starting the request is only printed, and the user
			// sees no message.
			e.printStackTrace();
		}
    }
}
