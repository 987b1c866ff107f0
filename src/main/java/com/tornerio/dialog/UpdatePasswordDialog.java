/*
 * Change-password form with old, new and confirm fields. Submitting runs a chain of checks and
 * either shows one toast for the failure or posts the new password to
 * ApiUrls.updateUserCustomerPasswordUrl through HttpRequestManager. PasswordChangeCallback handles
 * the reply. The old password is checked locally by comparing its MD5 with the "passwordString"
 * entry in the "settings" preferences. Cancel, a downward swipe over 150 pixels, or the back key
 * (through PasswordDialogBackKeyListener) closes the form; outside touches do not.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornerio.service.HttpRequestService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.Md5Util;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordDialog extends Dialog implements
		View.OnTouchListener, View.OnClickListener{

	private SharedPreferences settings;
	SharedPreferences.Editor settingsEditor;
	private RelativeLayout parentLayout;
	private LayoutInflater inflater;
	private View contentView;
	Context context;

	private HttpRequestService userService;
	EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	private LinearLayout summitButton,cancelButton;
	private WindowManager.LayoutParams windowParams;

	private int scaledHeight = 0;
	private int scaledOffset = 0;
	/**
	 * Back-key handling is delegated to PasswordDialogBackKeyListener, which receives this dialog.
	 */
	final DialogInterface.OnKeyListener onKeyListener = new PasswordDialogBackKeyListener(this);

	private int touchDownY = 0;
	private int touchUpY = 0;

	public UpdatePasswordDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		userService = HttpRequestService.getInstance();
		settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		settingsEditor = settings.edit();

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.update_password_dialog,
				null);
		contentView.setOnTouchListener(this);
		this.setContentView(contentView);
		parentLayout = (RelativeLayout) contentView
				.findViewById(R.id.layout_parent);

		oldPasswordEdit = (EditText) contentView
				.findViewById(R.id.oldPassword);
		newPasswordEdit = (EditText) contentView
				.findViewById(R.id.newPassword);
		confirmPasswordEdit = (EditText) contentView
				.findViewById(R.id.newPassword2);

		summitButton = (LinearLayout) contentView
				.findViewById(R.id.summitUpdate);
		cancelButton = (LinearLayout) contentView.findViewById(R.id.cannalUpdate);

		summitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

        Logger.debug("screen","screenWidth======"+screenWidth);
        Logger.debug("screen","screenHeight====="+screenHeight);
        Logger.debug("screen","denty============="+dm.density);

		// Sizes are picked by exact density: 1.5 gives 130 and 80, 2.0 gives 180 and 100, and any
		// other density, such as 3.0, gives 340 and 150.
		if (dm.density == 1.5) {
			scaledHeight = 130;
			scaledOffset = 80;
		} else if (dm.density == 2.0) {
			scaledHeight = 180;
			scaledOffset = 100;
		} else {
			scaledHeight = 340;
			scaledOffset = 150;
		}

		windowParams = this.getWindow().getAttributes();
		// Offsets the window 10 pixels horizontally and 16 vertically from where its gravity would
		// place it.
		windowParams.x = 10;
		windowParams.y = 16;

		ViewGroup.LayoutParams parentlayoutParams = parentLayout.getLayoutParams();
		parentlayoutParams.height=windowParams.width-60;
		parentLayout.setLayoutParams(parentlayoutParams);

		getWindow().setAttributes(windowParams);
		getWindow().setWindowAnimations(R.style.path_dialog_anim);
		// An outside tap therefore cannot close a half-filled form.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 提交修改
	 * @param k
	 * @param url
	 */
	private void submitUpdate(Map<String, String> k, String url){
        HttpRequestManager.getInstance().postWithContext(url, k, getContext(), new PasswordChangeCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.cannalUpdate:
				// Hides the soft keyboard before dismissing so it does not stay over the screen
				// underneath.
				CommonUtils.hideKeyboardIfActive(context, newPasswordEdit);
				this.dismiss();
				break;
			case R.id.summitUpdate:
				// Default message, used when the old password is empty. Each failed check below
				// overwrites it, and the toast after the chain shows whichever message was set
				// last.
				String toastMsg = "请填写所有字段及您修改的密码";
				if(oldPasswordEdit != null && !"".equals(oldPasswordEdit.getText().toString().trim())){
					String oldPwd = Md5Util.md5(oldPasswordEdit.getText().toString().trim());
					// A missing stored hash falls back to "0", which no MD5 hex digest equals, so
					// the check fails as a wrong old password.
					if(!oldPwd.equals(settings.getString("passwordString","0").trim())){
						toastMsg = "原密码输入错误";
					}else if(newPasswordEdit != null && !newPasswordEdit.getText().toString().trim().equals("")){
						// Counts the trimmed text, so 8 to 20 characters pass; "abc1234" (7
						// characters) gets the length message, and so does a 21-character entry.
						if(newPasswordEdit.getText().toString().trim().length() >= 8 && newPasswordEdit.getText().toString().trim().length() <= 20){
							if(confirmPasswordEdit != null && !"".equals(oldPasswordEdit.getText().toString().trim())){
								if(StringUtils.isEmpty(confirmPasswordEdit.getText().toString())){
									toastMsg = "确认新密码不能为空";
								}else {
									//判断是否输入汉子
									if (StringUtils.isChinese(newPasswordEdit.getText().toString().trim())||
											StringUtils.isChinese(confirmPasswordEdit.getText().toString().trim())) {
										// A Chinese character in either new field gets its own
										// toast and returns at once, skipping the shared toast
										// below.
										Toast.makeText(context, R.string.password_is_chinese_toast, Toast.LENGTH_SHORT).show();
										return;
									}


									if(confirmPasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString()
											.trim())){
										Map<String, String> k = new HashMap<String, String>();
										// The request carries the current user's id, the trimmed
										// new password and the application's UserKey.
										k.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
										k.put("Pass", newPasswordEdit
												.getText().toString().trim());
										k.put("UserKey", MChatApplication.getInstance().UserKey);
										submitUpdate(k,
												ApiUrls.updateUserCustomerPasswordUrl);
										// Returning here skips the toast below. The dialog stays
										// open while the request runs, and the reply goes to
										// PasswordChangeCallback.
										return;

									}else{
										toastMsg = "新密码跟确认密码不一致";
									}
								}
							}
						}else{
							toastMsg = "密码长度在8-20位";
						}
					}else{
						toastMsg = "密码不能为空";
					}
				}
				Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch on the content view, and only the vertical distance
		// between press and release counts. A press at y=200 released at y=400 (difference 200,
		// over 150) dismisses the dialog, while an upward swipe never does.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			touchUpY = (int) event.getY();
			if (touchUpY - touchDownY > 150) {
				this.dismiss();
			}
			break;
		}
		return true;
	}
}
