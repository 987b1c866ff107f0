/*
 * Shows the social details of another user who is passed in through the intent, and lets the
 * current user manage that contact. initView reads the person bean and the other user's id, fills
 * in the labels and counts, and turns the friend-only controls on or off by the bean's friend
 * flag. It also requests the person's info for the public account QR code. Clicks open the QR
 * dialog, the remark editor, the common or business contact list, or a delete confirmation dialog.
 * A remark returned from the editor is sent to the server and shown on the label.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.PersonItem;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.dialog.QrCodeDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Social : 微名片社交信息
 */
public class SocialContactActivity extends CommonBaseActivity implements View.OnClickListener{

	/**
	 * Editor on the "settings" preferences, created once in initView.
	 */
	SharedPreferences.Editor prefsEditor;
	private ImageView backImage;
	private TextView backNameTitleText;//标题栏备注名 或名字
	private TextView soumaiNumberText;//共麦号/帐号
	private TextView commonContactCountText;//共同联系人
	private TextView businessContactCountText;//商务联系
	private TextView contactLinesHintText;

	private RelativeLayout scanCodeLayout;//扫一扫
	public ImageView publicAccountQrImage;//公众号二维码
	TextView publicAccountNumberText; //公众号号码
	public RelativeLayout commonContactLayout;//共同联系人/好友
	public RelativeLayout businessContactLayout;//商务联系/好友的好友
	public RelativeLayout editNicknameLayout;//设置备注点击
	TextView biNameText;//当前备注名
	private TextView contactLinesText;
	private TextView deleteFriendText;

	private SharedPreferences preferences;
	/**
	 * Bean passed in under the "persionBean" extra; when it is null and the network is up,
	 * initView returns without filling anything.
	 */
	PersonItem.TypesBean.CompanyInfoBean  personInfo;
	String  otherUserId;//传过来的id  'userCustomerId' 用户ID
	private MsgSelectDialog deleteDialog;
	CircleLoadingDialog loadingDialog;
	/**
	 * Compared with the edited remark in onActivityResult; the label is rewritten only when the
	 * two differ.
	 */
	String lastBackName;

	/**
	 * Given to the delete confirmation dialog built in onClick.
	 */
	public Handler handler = new SocialContactHandler(this);

	 /**
	  * Fetches the other user's info by appending their id to the friend info URL;
	  * MicroStationQrCallback handles the reply.
	  */
	 private void requestPersonInfo(final String userId){//个人信息接口bean
		 String reqUrl = ApiUrls.friendInfoUrl + userId;
		 HttpRequestManager.getInstance().getText(reqUrl, new MicroStationQrCallback(this));
	 }
	 
	 /**
	  * Attaches click handlers to the public account QR image and to the account number, each
	  * bound to the given user id.
	  */
	 final void bindQrAndContactListeners(final String userId) {
		 publicAccountQrImage.setOnClickListener(new ScanQrDialogClickListener(this, userId));
		 publicAccountNumberText.setOnClickListener(new SocialContactClickListener(this, userId));
	 }

	/**
	 * Sends the new remark name for otherUserId to the friend manager API on behalf of the current
	 * user; BackNameCallback is given the value to act on the reply.
	 */
	private void updateBackName(final String value) {
		String userName = CurrentUser.getInstance().userCustomerId;
		String url = null;
		try {
			// The remark is URL-encoded as UTF-8 so that spaces, '&' or Chinese characters don't
			// break the query string.
			url = ApiUrls.friendManagerUrl + "&Method=UpdateBackName&UserCustomerId=" + userName + "&FriendUserId=" + otherUserId + "&BackName=" + URLEncoder.encode(value, "UTF-8") + "&UserKey=" + MChatApplication.getInstance().UserKey;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpRequestManager.getInstance().getText(url, new BackNameCallback(this, value));
	}



	//删除好友
	final void deleteFriend() {
		// Closes the confirmation dialog before the delete request starts.
		if(deleteDialog != null && deleteDialog.isShowing())
			deleteDialog.dismiss();

		// The current user's id is appended right after the URL prefix and again as
		// UserCustomerId, and the friend's id goes in UserCustomerId2.
		String url = ApiUrls.delFriendUrl + CurrentUser.getInstance().userCustomerId
				+ "&UserCustomerId2=" + otherUserId
				+ "&UserCustomerId=" +CurrentUser.getInstance().userCustomerId
				+ "&UserKey=" + MChatApplication.getInstance().UserKey;
		HttpRequestManager.getInstance().getText(url, new DeleteFriendCallback(this));
	}

	/**
	 * Must run after setContentView, since every view here is looked up by id.
	 */
	private void initView() {
		preferences = getSharedPreferences("settings",
				Context.MODE_PRIVATE);
		prefsEditor = preferences.edit();

		loadingDialog = new CircleLoadingDialog(this);
		personInfo = (PersonItem.TypesBean.CompanyInfoBean) getIntent().getSerializableExtra("persionBean");
		otherUserId=getIntent().getStringExtra("otherid");


		backNameTitleText=(TextView) findViewById(R.id.back_name);
		backImage=(ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);

		soumaiNumberText=(TextView) findViewById(R.id.tv_soumai_number);

		commonContactCountText=(TextView) findViewById(R.id.tv_common_contact_count);
		businessContactCountText=(TextView) findViewById(R.id.tv_business_contact_count);
		contactLinesHintText=(TextView) findViewById(R.id.person_infocontact_lines);

		scanCodeLayout=(RelativeLayout) findViewById(R.id.rl_scan_code);
		deleteFriendText=(TextView) findViewById(R.id.tv_cancel);//删除好友
		deleteFriendText.setOnClickListener(this);
		scanCodeLayout.setOnClickListener(this);

		publicAccountQrImage=(ImageView) findViewById(R.id.iv_gongzhong_scan_code);

		publicAccountNumberText=(TextView) findViewById(R.id.tv_gongzhonghao_number);

		commonContactLayout=(RelativeLayout) findViewById(R.id.rl_common_contact);
		businessContactLayout=(RelativeLayout) findViewById(R.id.rl_business_contact);

		editNicknameLayout = (RelativeLayout) findViewById(R.id.item_edit_niname_layout);
		editNicknameLayout.setOnClickListener(this);

		biNameText=(TextView) findViewById(R.id.tv_biname);
		contactLinesText = (TextView)findViewById(R.id.person_infocontact_lines);

		//设置name/nickName
		if(CommonUtils.isNetworkAvailable(SocialContactActivity.this)){
			// With the network up but no person bean, this returns before any field is filled, so
			// the views keep their layout defaults.
			if(personInfo == null)
				return;
			soumaiNumberText.setText(personInfo.getUserName());
			if(personInfo.getIsFriend()==1){//好友 
				backNameTitleText.setText("社交信息与备注");
				editNicknameLayout.setVisibility(View.VISIBLE);
				contactLinesText.setVisibility(View.VISIBLE);
				deleteFriendText.setVisibility(View.VISIBLE);

				// A remark name stored locally for this friend takes precedence over the one in the
				// passed bean; "未设置" is shown when neither is set.
				if (StringUtils.isNotEmpty(preferences.getString("backNameString" + otherUserId, ""))) {
					biNameText.setText(preferences.getString("backNameString" + otherUserId, ""));
				} else {
					biNameText.setText(StringUtils.isNotEmpty(personInfo.getBackName())?personInfo.getBackName():"未设置");
				}
			}else {//非好友
				backNameTitleText.setText("社交信息");
				editNicknameLayout.setVisibility(View.GONE);
				contactLinesText.setVisibility(View.GONE);
				deleteFriendText.setVisibility(View.GONE);
			}
			
			// The count is shown with a "个" suffix, so a count of 3 shows "3个".
			commonContactCountText.setText(personInfo.getCommCount()+"个");//共同联系人个数
			//公众号二维码
			requestPersonInfo(otherUserId);//二维码图片
			
			// The common contacts row becomes clickable only when there is at least one common
			// contact.
			if(personInfo.getCommCount()>0){
				commonContactLayout.setOnClickListener(this);
			}

			if(StringUtils.isNotEmpty(personInfo.getIsFriend()) && personInfo.getIsFriend()==1 ){//好友状态
				businessContactCountText.setText(personInfo.getFriendCount() +"个");
				// Only friends get a clickable business contacts row and the arrow beside it.
				businessContactLayout.setOnClickListener(this);
				findViewById(R.id.iv_business_contact_arrow).setVisibility(View.VISIBLE);
			}else{
				// contactLinesHintText and contactLinesText are the same view (same id), so for a
				// non-friend this VISIBLE replaces the GONE set earlier.
				contactLinesHintText.setVisibility(View.VISIBLE);
				businessContactCountText.setText(getString(R.string.look_between_friend));
				findViewById(R.id.iv_business_contact_arrow).setVisibility(View.GONE);
			}


		}else{//没网络
			// When offline, no bean data is shown and no request is made; only the title is set,
			// and the remark row and contact lines are hidden.
			backNameTitleText.setText("社交信息");
			editNicknameLayout.setVisibility(View.GONE);
			contactLinesText.setVisibility(View.GONE);
		}


	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Switches on resultCode, not requestCode; the remark editor is started with request code
		// 101.
		switch (resultCode) {
		case 64:
			if(intent != null){

				String resultUserBackName = intent.getStringExtra("info");
				// The server is updated with whatever came back, before the label is checked.
				updateBackName(resultUserBackName);
				if(resultUserBackName != null){
					// An unchanged remark leaves the label as it is.
					if(!resultUserBackName.equals(lastBackName)){
						biNameText.setText(resultUserBackName);
					}
				} else {
					biNameText.setText("未设置");
				}
			}
			break;

			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent is made for every click; the navigation cases replace it with their own.
		Intent intent = new Intent();
		switch (v.getId()) {

					case R.id.tv_cancel://删除好友

						deleteDialog = new MsgSelectDialog(this,"删除好友？",handler);
						deleteDialog.show();

						break;
					case R.id.imageView_back:
						finish();
						break;
					case R.id.rl_scan_code:
						QrCodeDialog dialog = new QrCodeDialog(this);
						// Without a bean the dialog still opens, just with none of these fields
						// set.
						if(StringUtils.isNotEmpty(personInfo)) {
							dialog.setAvatarUrl(personInfo.getHeadImg());
							dialog.setName(personInfo.getNiName());
							dialog.setSex(personInfo.getSex() + "");
							dialog.setCompanyName(personInfo.getCompanyName());
							dialog.setExtraContent(otherUserId);
							dialog.setContent(personInfo.getUserName());
							dialog.setAddress(personInfo.getContactArea());
							dialog.setCompanyText(getString(R.string.scan_qr_sao_sao));
						}
						dialog.show();
						break;
					case R.id.item_edit_niname_layout://修改昵称
						// If the label is blank or shows "未设置", the editor gets the hint about the
						// 15-character limit as its old content; otherwise it gets the current
						// remark.
						String curContent = TextUtils.isEmpty(biNameText.getText().toString().trim()) || biNameText.getText().toString().trim().equals("未设置") ? "备注名称不能超过15位" : biNameText.getText().toString();
						intent = new Intent(SocialContactActivity.this,ChangeInfoActivity.class);
						intent.putExtra("title", "设置备注");
						intent.putExtra("maxCount", 15);
						intent.putExtra("fromStr", "personInfo");
						intent.putExtra("oldContent", curContent);
						// The result comes back through onActivityResult.
						startActivityForResult(intent, 101);
						break;
					case R.id.rl_common_contact://共同好友
						intent = new Intent(SocialContactActivity.this, PersonCommonfriendsActivity.class);//1共同联系人
						// Type "1" opens the common contacts list, with the next screen told that
						// this is a friend.
						intent.putExtra("types", "1");
						intent.putExtra("personalUserId",otherUserId);
						intent.putExtra("isfriend","1");//是否好友(传值给下一页，控制下一页是否显示按钮)
						startActivity(intent);
						break;
					case R.id.rl_business_contact://好友的好友（［商务联系按次数展示]）
						intent = new Intent(SocialContactActivity.this, PersonCommonfriendsActivity.class);//2商务联系人
						// Type "2" opens the business contacts list, with the next screen told
						// that this is not a friend.
						intent.putExtra("types", "2");
						intent.putExtra("personalUserId",otherUserId);
						intent.putExtra("isfriend","0");//是否好友
						startActivity(intent);
					default:
						break;
				}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView looks up its views.
		setContentView(R.layout.social_contact_layout);
		
		initView();
	}

}
