/*
 * Manages the accounts saved on this device: it lists them, switches the active login on tap,
 * marks and deletes rows in edit mode, opens the login screen to add an account, and opens an exit
 * screen. The adapter, dialogs and login callback are all given this activity, so the fields
 * editMode, deletePosition, switchPosition and userList are state they share with it. onResume
 * reloads the list from the local user database each time the screen returns. logout stages every
 * preference change on one editor and commits them together at the end.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.AccountUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.view.UserCustomerListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MultAccoutManageActivity extends CommonBaseActivity implements
		OnClickListener, OnItemClickListener {

	private UserCustomerListView accountListView;

	private Button editButton;

	boolean editMode;

	List<User> userList = new ArrayList<User>();

	LayoutItemAdapter<User> adapter;

	/**
	 * Index of the row marked for deletion; -1 means no row is marked, and toggling edit mode
	 * resets it to -1.
	 */
	int deletePosition = -1;

	/**
	 * Index of the account whose login was started in onItemClick; it is recorded before the login
	 * request is sent.
	 */
	int switchPosition;

	private SharedPreferences settings;
	private SharedPreferences.Editor settingsEditor;

	InputDialog dialog;

	/**
	 * Logs out before showing the prompt, so the session is already cleared when the dialog
	 * appears.
	 */
	final void showAuthFailedDialog() {
		logout();
		dialog = new InputDialog(MultAccoutManageActivity.this, true);
		dialog.setPromptText("身份验证失败，请重新登录");
		dialog.setListener(new MultAccountDialogListener(this));
		dialog.setOnDismissListener(new MultAccountDismissListener(this));
		dialog.show();
	}

	private void toggleEditMode() {

		// Clears any row marked in the previous mode, so entering or leaving edit mode starts with
		// no delete pending.
		deletePosition = -1;
		editMode = !editMode;

		editButton.setText(editMode ? "完成" : "编辑");

		// Redraws the rows so they match the new mode.
		adapter.notifyDataSetChanged();
	}

	private void initData() {

		settings = this.getSharedPreferences("settings", Context.MODE_PRIVATE);
		settingsEditor = settings.edit();

		// The adapter holds userList itself, so onResume's clear and addAll on that same list
		// appear after notifyDataSetChanged.
		adapter = new MultAccountAdapter(this, this, R.layout.item_mult_account, userList);
		accountListView.setAdapter(adapter);
		accountListView.setOnItemClickListener(this);

	}

	private void initView() {

		findViewById(R.id.title_left_iv).setOnClickListener(this);

		TextView textView=(TextView)findViewById(R.id.title_mid_tv);
		textView.setText("账号管理");
		accountListView = (UserCustomerListView) findViewById(R.id.lv_account);
		findViewById(R.id.ll_add_account).setOnClickListener(this);
		findViewById(R.id.rl_relate_account).setOnClickListener(this);
		findViewById(R.id.rl_exit_account).setOnClickListener(this);

		editButton = (Button) findViewById(R.id.enterbt);
		editButton.setText("编辑");
		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(this);

	}

	final void logout() {

		// Only staged here; it is written by the commit at the end of the method.
		settingsEditor.putString("guanbi", "0");
		// Push shutdown sits in its own try, so an exception there is printed and the account
		// logout below still runs.
		try {
			AccountUtils.uploadEmptyRegisterId();
			JPushInterface.stopPush(this);

			PreferenceUtils.getInstance().putBoolean(
					"isPush", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AccountUtils.logout(this, true);

		MobclickAgent.onProfileSignOff();

		String platformName = settings.getString("thirdPartyName", "");
		// Releases a third-party authorization only when the login flag is set and a platform name
		// is stored; otherwise both keys are left as they are.
		if (settings.getBoolean("isLoginThirdParty", false)
				&& platformName != null && !platformName.isEmpty()) {

			// 释放授权信息
			Platform platform = ShareSDK.getPlatform(this, platformName);
			platform.removeAccount();

			settingsEditor.putBoolean("isLoginThirdParty", false);
			settingsEditor.putString("thirdPartyName", "");
			// 释放授权信息 end
		}

		// Writes all staged edits at once: "guanbi" and, when a third-party login was released,
		// the cleared flag and name.
		settingsEditor.commit();

	}


	final void hideProgressSafely() {
		// Skips hiding the progress dialog once the activity is finishing.
		if (!isFinishing()) {
			hideProgressDialog();
		}
	}

	private void showDeleteAccountDialog() {

		InputDialog dialog = new InputDialog(this);
		dialog.setPromptText("删除该账户?");
		dialog.setButtonTexts("取消", "确定");

		dialog.setListener(new MultAccountDeleteCallback(this, dialog));

		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 matches the request code used to open ExitActivity; when that screen also returns
		// 101, the result is passed back to this activity's caller and the activity closes.
		if (requestCode == 101 && resultCode == 101) {
			setResult(101);
			finish();
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.title_left_iv:
				finish();
				break;
			case R.id.enterbt:
				toggleEditMode();
				break;

			case R.id.iv_delete:
				// The delete icon's tag carries its row position; redrawing lets the list show
				// that row as marked.
				deletePosition = (Integer) v.getTag();
				adapter.notifyDataSetChanged();
				break;

			case R.id.tv_delete:
				showDeleteAccountDialog();
				break;

			case R.id.ll_add_account:
				// Adding an account is ignored while in edit mode.
				if (!editMode) {
					Intent intent = new Intent(this, LoginNewActivity.class);
					intent.putExtra("isAddAccount", true);
					intent.putExtra("NotGoMain", true);

					CommonUtils.startActivityThrottled(this, intent);
				}
				break;

			case R.id.rl_exit_account: {
				Intent intent = new Intent(this, ExitActivity.class);
				startActivityForResult(intent, 101);
			}
			break;
			default:
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run first: initData sets the adapter on accountListView, which initView
		// assigns.
		setContentView(R.layout.activity_mult_accout_manage);
		initView();
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Taps only select rows in edit mode; they never switch accounts.
		if (editMode) {
			return;
		}

		// Only accounts whose currentLogin is not "1" start a switch; tapping the current account
		// does nothing.
		if (!"1".equals(userList.get(position).currentLogin)) {
			switchPosition = position;

			showProgressDialog("切换中...");

			AccountUtils util = new AccountUtils(this, 1, true);
			util.setLoginListener(new MultiAccountCallback(this));

			PreferenceUtils.getInstance().putBoolean(
					"isPush", false);
			util.login(userList.get(position).account, userList.get(position).password);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// If the database returns null or an empty list, the previous rows are kept rather than
		// cleared.
		List<User> localAccounts = UserDBManager.getManager().getUserList();

		if (localAccounts != null && localAccounts.size() > 0) {
			userList.clear();
			userList.addAll(localAccounts);
			adapter.notifyDataSetChanged();
		}

	}
}
