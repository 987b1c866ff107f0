/*
 * Click listener that closes the given authorization activity whenever the view it is attached to
 * is tapped.
 */
package com.tornerio.ui.fragment;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
	final WShopAuthorizationActivity activity;

	BackClickListener(WShopAuthorizationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
