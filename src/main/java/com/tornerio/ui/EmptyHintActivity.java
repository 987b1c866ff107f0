/*
 * Shows a title and a hint text taken from the "title" and "hintText" intent extras, and writes
 * the hint to the log. The left title icon is wired to EmptyHintClickListener.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * 功 能: 空提示
 */
public class EmptyHintActivity extends CommonBaseActivity {



	private TextView  hintTextView ;

	private void initView() {
		String titleStr = getIntent().getStringExtra("title");
		String hintStr = getIntent().getStringExtra("hintText");
		((TextView)findViewById(R.id.title_mid_tv)).setText(titleStr);
		hintTextView = (TextView) findViewById(R.id.custom_empty_tv1);
		hintTextView.setText(hintStr);
		Logger.e("zrk", ":"+hintStr);

		// 返回
		findViewById(R.id.title_left_iv).setOnClickListener(
						new EmptyHintClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_empty_hint);
		initView();

	}

}
