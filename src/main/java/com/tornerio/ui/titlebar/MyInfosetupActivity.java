/*
 * Drives the personal settings screen: one click handler sends taps on each settings row to other
 * screens, dialogs, a version check, the dialer or a preference toggle. Sound state is kept in the
 * "yinxiao" preferences under "isOpen" and copied to the config database as "sound_switch"; the
 * app-icon badge switch is kept in the "settings" preferences. onResume refreshes the head image
 * and, while AppConfig.isLoggedIn is set, copies non-null CurrentUser profile fields into the
 * stored user record and posts them to the server, then clears the flag so the upload runs once
 * each time it is raised. Server replies go to MyInfoSetupCallback, VersionCheckCallback and a
 * handler shared with DataService.
 */
package com.tornerio.ui.titlebar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.dialog.UpdatePasswordDialog;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.ui.FeedbackActivity;
import com.tornerio.ui.MultAccoutManageActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.RoundImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.ConfigDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息设置界面
 * */
public class MyInfosetupActivity extends CommonBaseActivity implements View.OnClickListener{

	private RelativeLayout headImageLayout;//个人头像布局
	private RelativeLayout companyAccountLayout;//企业账户设置
	private RelativeLayout accountManageLayout;//多帐号管理设置
	private RelativeLayout exitLayout;//退出当前账号布局
	private RelativeLayout changePasswordLayout;//修改密码
	private RelativeLayout checkUpdateLayout;//检测版本更新
	private RoundImageView headImageView;
	
	private LinearLayout popupLayout;
	private TextView versionText;
	private RelativeLayout feedbackLayout;//意见反馈
	private RelativeLayout iconNumberLayout;//应用图标消息提醒开关
	private ImageView iconNumberIcon;
	/**
	 * In-memory badge switch state, flipped on each tap and written to the "settings" preferences
	 * under "isShowAppIconNum".
	 */
	private boolean appIconNumberEnabled;
	private SharedPreferences settingsPrefs;
	private SharedPreferences.Editor settingsEditor;

	private int count = 0;
	/**
	 * Last head image URL shown. onResume compares it with the current user's URL so an unchanged
	 * image is not reloaded; it stays empty when not logged in.
	 */
	private String headUrl = "";
	private DataService chatServiceManager;
	private Intent serviceIntent;
	MessageLoadingDialog dialog;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout clearChatLayout;
	TextView cacheSizeText;
	double cacheSize=0;
	private ImageView soundSwitchIcon;
	private RelativeLayout soundLayout;
	private RelativeLayout phoneLayout;
	
	/**
	 * Given to DataService in onCreate, so messages from that service arrive on this activity's
	 * handler.
	 */
	public Handler mHandler = new MyInfoSetupHandler(this);

	/**
	 * Posts the form with this activity as context, and MyInfoSetupCallback receives the reply;
	 * onResume uses it for the profile upload.
	 */
	private void postForm(Map<String, String> params, String url) {
		HttpRequestManager.getInstance().postWithContext(url, params, this,
				new MyInfoSetupCallback(this));
	}

	/**
	 * Fetches the version text as a plain GET; the reply goes to VersionCheckCallback.
	 */
	private void requestVersion(String url) {
		HttpRequestManager.getInstance().getText(url,
				new VersionCheckCallback(this));
	}

	/**获取版本名字*/
	private String getVersionName() {
		// Returns the package's versionName, or null when the package lookup throws.
		try {
			String pkName = getPackageName();
			String versionName = getPackageManager()
					.getPackageInfo(pkName, 0).versionName;
			int versionCode = getPackageManager().getPackageInfo(pkName, 0).versionCode;
			return versionName;
		} catch (Exception e) {
		}
		return null;
	}

	private void initView() {

		versionText = (TextView) findViewById(R.id.versionName);
		// The label is the version resource text followed directly by the name; a failed lookup
		// appends the text "null".
		versionText.setText(getResources().getString(R.string.version)+ getVersionName());
		popupLayout = (LinearLayout) findViewById(R.id.update_pwd_popuwindow);
		/**初始化控件*/
		((ImageView) findViewById(R.id.imageView_back)).setOnClickListener(this);
		((TextView) findViewById(R.id.back_name)).setText(getResources().getString(R.string.text50));
		cacheSizeText=(TextView)findViewById(R.id.myinfo_clear_cache_size_tv);
		accountManageLayout=(RelativeLayout)findViewById(R.id.rl_account_manage);
		accountManageLayout.setOnClickListener(this);
		headImageLayout = (RelativeLayout) findViewById(R.id.myInfo_headImage);
		headImageLayout.setOnClickListener(this);
		companyAccountLayout = (RelativeLayout) findViewById(R.id.qiye_zhanghu_set);
		companyAccountLayout.setOnClickListener(this);
		exitLayout = (RelativeLayout) findViewById(R.id.myinfo_exit);
		exitLayout.setOnClickListener(this);
		changePasswordLayout = (RelativeLayout) findViewById(R.id.myinfo_chpasswordw);
		changePasswordLayout.setOnClickListener(this);
		phoneLayout = (RelativeLayout) findViewById(R.id.cphone);
		phoneLayout.setOnClickListener(this);
		checkUpdateLayout = (RelativeLayout) findViewById(R.id.check_update_verson);
		checkUpdateLayout.setOnClickListener(this);
		feedbackLayout = (RelativeLayout) findViewById(R.id.myinfo_feedback_rl);
		feedbackLayout.setOnClickListener(this);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache);
		clearCacheLayout.setOnClickListener(this);
		clearChatLayout=(RelativeLayout)findViewById(R.id.rl_clear_chat_infomation);
		clearChatLayout.setOnClickListener(this);
		iconNumberLayout = (RelativeLayout) findViewById(R.id.icon_number_rl);
		iconNumberLayout.setOnClickListener(this);

		headImageView = (RoundImageView) findViewById(R.id.iv_heading);
		iconNumberIcon = (ImageView) findViewById(R.id.icon_number_iv);
		// One editor is kept for the activity's lifetime, and the badge switch reuses it on every
		// tap.
		settingsPrefs= this.getSharedPreferences("settings", Context.MODE_PRIVATE);
		settingsEditor=settingsPrefs.edit();

		// Only a logged-in user gets a head image and the multi-account row. Otherwise the row is
		// hidden and headUrl keeps its empty starting value.
		if (MChatApplication.getInstance().isLogin) {
			headUrl = CurrentUser.getInstance().headImg;
			headImageView.setUserHeadImageUrl(headUrl);
			accountManageLayout.setVisibility(View.VISIBLE);
		}else{
			accountManageLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Does nothing once the activity is finishing. Each call makes a new dialog and overwrites the
	 * dialog field, so only the latest one stays referenced here.
	 */
	public void showLoadingDialog(String value, boolean flag) {
		if (!isFinishing()) {
			dialog = new MessageLoadingDialog(MyInfosetupActivity.this);
			dialog.setMessage(value);
			dialog.setCancelable(flag);
			dialog.show();
		}
	}
	/**存储音效的设置*/
	public void saveSoundSetting(String status){
		// commit writes synchronously, so a following getSoundSetting sees the new value.
		SharedPreferences  preferences=getSharedPreferences("yinxiao", Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor=preferences.edit();
		editor.putString("isOpen", status);
		editor.commit();
	}

	@Override
	public void finish() {
		super.finish();
		Logger.i("zhangsan", "info setup finish111");
	}
    /**获取音效的设置*/
    public Map<String, String> getSoundSetting(){
        // Always returns a non-null map; a missing preference comes back as an empty string under
        // "isOpen".
        Map<String, String> params=new HashMap<String, String>();
        SharedPreferences  preferences=getSharedPreferences("yinxiao", Context.MODE_PRIVATE);
        String isOpen=preferences.getString("isOpen", "");
        params.put("isOpen", isOpen);
        return params;

    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes being 101 ties this to the multi-account screen started in onClick; on that
		// result a refresh broadcast is sent and this screen closes.
		if(requestCode == 101 && resultCode == 101){
			Intent intent = new Intent("receiver_reflsh_industry");
            sendBroadcast(intent);
			finish();
			Logger.i("zhangsan", "info setup finish");
		}
	}

	@Override
	public void onClick(View v) {
		
		// The matching case fills intent and dialog; any dialog built in the switch is shown once
		// after it.
		Intent intent = null;
		Dialog dialog = null;
		
		switch(v.getId()){
		
		case R.id.imageView_back:
			finish();
			break;
		case R.id.myInfo_headImage://个人信息
			intent = new Intent(MyInfosetupActivity.this,MyInfomationActivity.class);
			startActivity(intent);
			break;
		case R.id.qiye_zhanghu_set://企业账户
			intent = new Intent(MyInfosetupActivity.this, CompanyAccountSetupActivity.class);
			startActivity(intent);
			break;
		case R.id.myinfo_chpasswordw://修改密码
			// The password dialog is only built here and is shown after the switch.
			dialog = new UpdatePasswordDialog(MyInfosetupActivity.this);

			break;
		case R.id.yinxiao://声音
			Map<String,String> params=getSoundSetting();
            // Sound toggle: stored "0" becomes "1" with icon_020, and stored "1" becomes "0" with
            // icon_021. An empty or missing value is saved as "0" without changing the icon, and
            // any other value changes nothing. The config database copy is written only when its
            // manager and query result are non-null.
            if(params!=null&&params.get("isOpen")!=null&&params.get("isOpen").length()>0){
                if(params.get("isOpen").equals("0")){
                    soundSwitchIcon.setBackgroundResource(R.drawable.icon_020);
                    saveSoundSetting("1");
                    if(ConfigDBManager.getManager()!=null&&ConfigDBManager.getManager().queryConfigs()!=null){
                        ConfigDBManager.getManager().saveConfig("sound_switch","1");
                        break;
                    }
                }else if(params.get("isOpen").equals("1")){
                    soundSwitchIcon.setBackgroundResource(R.drawable.icon_021);
                    saveSoundSetting("0");
                    if(ConfigDBManager.getManager()!=null&&ConfigDBManager.getManager().queryConfigs()!=null){
                        ConfigDBManager.getManager().saveConfig("sound_switch","0");
                        break;
                    }
                }
            }else{
                saveSoundSetting("0");
                if(ConfigDBManager.getManager()!=null&&ConfigDBManager.getManager().queryConfigs()!=null){
                    ConfigDBManager.getManager().saveConfig("sound_switch","0");
                }
            }

			break;
		case R.id.check_update_verson://检查版本
			// The loading dialog is cancelable, so the user can dismiss it while the version
			// request is running.
			showLoadingDialog(getResources().getString(R.string.testing_version), true);
			this.requestVersion(ApiUrls.versionGetUrl);
			break;
		case R.id.myinfo_feedback_rl:
			// Feedback is not opened when the activity is already finishing.
			if(!isFinishing()){
				intent = new Intent(MyInfosetupActivity.this, FeedbackActivity.class);
				startActivity(intent);
			}			
			break;
		case R.id.cphone://客服热线
			// Opens the dialer with the fixed hotline number filled in; ACTION_DIAL leaves placing
			// the call to the user.
			Intent sIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400 000 0000"));
			sIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(sIntent);
			break;
		case R.id.rl_account_manage://多帐号管理
			// Request code 101 is the one onActivityResult checks; the screen is started through
			// the throttled helper in CommonUtils.
			CommonUtils.startActivityForResultThrottled(MyInfosetupActivity.this, new Intent(MyInfosetupActivity.this, MultAccoutManageActivity.class), 101);
			break;
		case R.id.icon_number_rl://应用图标消息提醒开关
			// Flips the badge switch, sets the matching icon (icon_020 for on, icon_021 for off)
			// and saves the new state at once.
			if(appIconNumberEnabled){
				iconNumberIcon.setBackgroundResource(R.drawable.icon_021);
				appIconNumberEnabled = false;
			}else{
				iconNumberIcon.setBackgroundResource(R.drawable.icon_020);
				appIconNumberEnabled = true;
			}
			settingsEditor.putBoolean("isShowAppIconNum", appIconNumberEnabled);
			settingsEditor.commit();
			break;

		case R.id.clear_cache:
			// Clear cache and clear chat each build a confirm dialog whose listener gets both the
			// activity and the dialog; the dialog is shown after the switch.
			dialog=new InputDialog(MyInfosetupActivity.this);
			((InputDialog)dialog).setPromptText("确定要清空缓存?");
			((InputDialog) dialog).setButtonTexts("取消", "确定");
			((InputDialog) dialog).setListener(new ClearCacheDialogListener(MyInfosetupActivity.this, (InputDialog) dialog));
			break;
			case R.id.rl_clear_chat_infomation:
				dialog=new InputDialog(MyInfosetupActivity.this);
				((InputDialog)dialog).setPromptText("确定要清空所有聊天记录?");
				((InputDialog) dialog).setButtonTexts("取消", "确定");
				((InputDialog) dialog).setListener(new ClearChatDialogListener(MyInfosetupActivity.this, (InputDialog) dialog));
				break;
		}
		if(dialog!=null){
			dialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.myinfo_setup);
		MChatApplication.addActivity(this);
		
		// DataService shares this activity's handler so its messages reach this screen.
		chatServiceManager=DataService.getInstance();
		chatServiceManager.setHandler(mHandler);
		serviceIntent = new Intent();
		serviceIntent.setClass(this, HttpPostFormService.class);
		initView();
		// The sound views are looked up and wired here after initView, since initView does not
		// touch them.
		soundSwitchIcon=(ImageView)findViewById(R.id.yinxiao_btn);
		soundLayout=(RelativeLayout)findViewById(R.id.yinxiao);
		soundLayout.setOnClickListener(this);
		mHandler.sendEmptyMessageAtTime(5000, 200);
		Map<String,String> params=getSoundSetting();
        // Startup sync of the sound switch: "0" shows icon_021 and "1" shows icon_020, and each is
        // written back to the preferences and the config database. An empty or missing value
        // defaults to "1" and is saved without setting an icon.
        if(params!=null&&params.get("isOpen")!=null&&params.get("isOpen").length()>0){
            if(params.get("isOpen").equals("0")){
                soundSwitchIcon.setBackgroundResource(R.drawable.icon_021);
                saveSoundSetting("0");
                if(ConfigDBManager.getManager()!=null&&ConfigDBManager.getManager().queryConfigs()!=null){
                    ConfigDBManager.getManager().saveConfig("sound_switch","0");
                }

            }

            else if(params.get("isOpen").equals("1")){
                soundSwitchIcon.setBackgroundResource(R.drawable.icon_020);

                saveSoundSetting("1");
                if(ConfigDBManager.getManager()!=null&&ConfigDBManager.getManager().queryConfigs()!=null){
                    ConfigDBManager.getManager().saveConfig("sound_switch","1");

                }
            }
        }else{
            saveSoundSetting("1");
            if(ConfigDBManager.getManager()!=null&&ConfigDBManager.getManager().queryConfigs()!=null){
                ConfigDBManager.getManager().saveConfig("sound_switch","1");
            }
        }

		// Shows the size as returned by FileUtil followed by " M"; a double prints with its
		// decimal part, for example 2.5 M.
		cacheSize=FileUtil.getFileOrFilesSize(getApplicationContext());
		cacheSizeText.setText(cacheSize + " M");
		Log.i("wangwu", "获取缓存文件的大小==========="+cacheSize);
	}

	
	
	@Override
	public void onDestroy(){
		// Removes this activity from the application list and clears the image loader's memory
		// cache after the base teardown.
		Logger.i("zhangsan", "info setup onDestroy");
		MChatApplication.removeActivity(this);
		super.onDestroy();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	protected void onResume() {
		super.onResume();		
		if (MChatApplication.getInstance().isLogin) {
			if (headUrl != null) {
				// Reloads the head image only when the current user's URL differs from the one
				// last shown.
				if (!headUrl.equals(CurrentUser.getInstance().headImg)) {
					headUrl = CurrentUser.getInstance().headImg;// 图片地址
					headImageView.setUserHeadImageUrl(headUrl);
				}
			}
		}

		// Empties the shared AppConfig parameter map on every resume, whether or not an upload
		// follows.
		if (AppConfig.getInstance().params != null) {
			AppConfig.getInstance().params.clear();
		}		
		// isLoggedIn works as a one-shot flag. While it is set, each non-null CurrentUser profile
		// field is copied into both the request map and the stored record, the record is saved and
		// the form is posted. The flag is then cleared even when no stored user exists.
		if (AppConfig.getInstance().isLoggedIn) {		
			UserDetail detail = UserDetailDBManager.getManager().getCurrentUser();
			if (detail != null) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("UserCustomerId",CurrentUser.getInstance().userCustomerId);
				if(CurrentUser.getInstance().niName!=null){
					params.put("niName", CurrentUser.getInstance().niName);
					detail.niName=CurrentUser.getInstance().niName;
				}
				if(CurrentUser.getInstance().profession!=null){
					params.put("Profession", CurrentUser.getInstance().profession);
					detail.Profession=CurrentUser.getInstance().profession;
				}
				if(CurrentUser.getInstance().email!=null){
					params.put("Email", CurrentUser.getInstance().email);
					detail.Email=CurrentUser.getInstance().email;
				}
				if(CurrentUser.getInstance().deptName!=null){
					params.put("DeptName", CurrentUser.getInstance().deptName);
					detail.DeptName=CurrentUser.getInstance().deptName;
				}
				if(CurrentUser.getInstance().mobilePhone!=null){
					params.put("MobilePhone", CurrentUser.getInstance().mobilePhone);
					detail.MobilePhone=CurrentUser.getInstance().mobilePhone;
				}
				if(CurrentUser.getInstance().location!=null){
					params.put("City", CurrentUser.getInstance().city);
					detail.City=CurrentUser.getInstance().city;
				}
				if(CurrentUser.getInstance().jobTitle!=null){
					params.put("ZhiYe", CurrentUser.getInstance().jobTitle);
					detail.ZhiYe=CurrentUser.getInstance().jobTitle;
				}
				if(CurrentUser.getInstance().hobby!=null){
					params.put("XingQuAiHao", CurrentUser.getInstance().hobby);
					detail.XingQuAiHao=CurrentUser.getInstance().hobby;
				}
				if(CurrentUser.getInstance().selfIntroduction!=null){
					params.put("GeRenShuoMing", CurrentUser.getInstance().selfIntroduction);
					detail.GeRenShuoMing=CurrentUser.getInstance().selfIntroduction;
				}
				// UserCustomerId and UserKey are always sent, and the other keys only for non-null
				// fields. The record is inserted before the post, so local data changes whatever
				// the server replies.
				params.put("UserKey", MChatApplication.getInstance().UserKey);	
				UserDetailDBManager.getManager().insert(detail);
				postForm(params, ApiUrls.updateUserCustomerByParamUrl);
			}
			AppConfig.getInstance().isLoggedIn = false;		
		}
	}
}
