package com.tornerio.ui;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final CompanyInfoDeatilActivity activity;

	FinishClickListener2(CompanyInfoDeatilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the detail activity this listener belongs to.
		activity.finish();
	}
}
