/*
 * Click listener that closes WShopPromptActivity by calling finish on it.
 */
package com.tornerio.ui;

import android.view.View;

class PromptCloseListener implements View.OnClickListener {
	final WShopPromptActivity activity;
	PromptCloseListener(WShopPromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
