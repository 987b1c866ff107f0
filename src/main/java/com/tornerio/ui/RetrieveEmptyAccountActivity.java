/*
 * Dead-end screen of password recovery that only explains the situation and offers ways out.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * Shown when the account to recover has no security question, no bound phone and no customer
 * service to turn to: it says so; the back arrow and the button close it.
 */
public class RetrieveEmptyAccountActivity extends CommonBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_empty_account);
		((TextView) findViewById(R.id.back_name)).setText("找回密码");
		// Each view gets its own RetrieveEmptyAccountClickListener instance, both bound to this
		// activity.
		findViewById(R.id.imageView_back).setOnClickListener(new RetrieveEmptyAccountClickListener(this));
		findViewById(R.id.retrieve_empty_ok_tv).setOnClickListener(new RetrieveEmptyAccountClickListener(this));
	}
}
