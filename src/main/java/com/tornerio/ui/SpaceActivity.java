/*
 * Reads the user's name and id from the launching intent once and titles the screen with the name.
 * It then routes three taps: back finishes, the profile entry opens PersonanInformationActivity
 * and the dynamics entry opens PersonDongTanActivity, each given the same two values.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * A user's space, opened from a group post's author: the user's name as title, with entries for
 * the user's profile and dynamics. Extras: serviceUserName (the account name), serviceUserCustomerID
 * and fromFriendDynamics ("no" when not opened from the friend dynamics).
 */
public class SpaceActivity extends CommonBaseActivity implements View.OnClickListener {
	String userName;
	String userCustomerId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_space);
		userName = getIntent().getStringExtra("serviceUserName");
		userCustomerId = getIntent().getStringExtra("serviceUserCustomerID");
		((TextView) findViewById(R.id.title_mid_tv)).setText(userName);
		findViewById(R.id.title_left_iv).setOnClickListener(this);
		findViewById(R.id.space_user_info_tv).setOnClickListener(this);
		findViewById(R.id.space_user_dynamic_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Views without a case are ignored, since the switch has no default branch.
		switch (v.getId()) {
			case R.id.title_left_iv:
				finish();
				break;
			case R.id.space_user_info_tv:
				intent = new Intent(this, PersonanInformationActivity.class);
				// The account name goes in both othersId and othersName; the customer id travels
				// separately as UserCustomerId.
				intent.putExtra("othersId", userName);
				intent.putExtra("othersName", userName);
				intent.putExtra("UserCustomerId", userCustomerId);
				startActivity(intent);
				break;
			case R.id.space_user_dynamic_tv:
				intent = new Intent(this, PersonDongTanActivity.class);
				intent.putExtra("UserCustomerId", userCustomerId);
				intent.putExtra("othersName", userName);
				startActivity(intent);
				break;
		}
	}
}
