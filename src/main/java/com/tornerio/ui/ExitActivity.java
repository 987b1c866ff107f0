/*
 * onCreate shows the current account name and wires the logout and cancel buttons to onClick.
 * onClick either runs the logout sequence or simply closes the screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.AccountUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;

/**
 * Asks whether to log out of the current account. Logging out leaves the chat server, clears the
 * stored user, closes the main screen, opens the login screen (with the account filled in) and
 * answers 101 to the caller, which closes the settings screens behind it.
 */
public class ExitActivity extends CommonBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		((TextView) findViewById(R.id.exit_account_name_tv)).setText(CurrentUser.getInstance().userCustomerName);
		findViewById(R.id.exit_login_tv).setOnClickListener(this);
		findViewById(R.id.exit_cancel_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exit_login_tv:
			// The account name is read first, so it is captured before the logout steps below run;
			// it is passed as mobilePhone to fill in the login screen.
			String account = CurrentUser.getInstance().userCustomerName;
			AccountUtils.uploadEmptyRegisterId();
			AccountUtils.logout(this, true);
			// The stored user is marked with currentLogin "0" and written back; when no user is
			// stored, this step is skipped.
			User user = UserDBManager.getManager().getCurrentUser();
			if (user != null) {
				user.currentLogin = "0";
				UserDBManager.getManager().update(user);
			}
			MChatApplication.ExitLogin();
			Intent intent = new Intent(this, LoginNewActivity.class);
			intent.putExtra("mobilePhone", account);
			startActivity(intent);
			// Result code 101 is set before finish so the caller receives it.
			setResult(101);
			finish();
			break;
		case R.id.exit_cancel_tv:
			// Cancel sets no result, so the caller gets RESULT_CANCELED.
			finish();
			break;
		default:
			break;
		}
	}
}
