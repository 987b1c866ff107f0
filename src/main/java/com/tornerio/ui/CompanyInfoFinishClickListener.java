/*
 * Closes CompanyInfoDeatilActivity when its view is clicked, whichever view that is.
 */
package com.tornerio.ui;

import android.view.View;

class CompanyInfoFinishClickListener implements View.OnClickListener {
	final CompanyInfoDeatilActivity activity;

	CompanyInfoFinishClickListener(CompanyInfoDeatilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the detail activity this listener belongs to.
		activity.finish();
	}
}
