/*
 * Dismisses the activity's popupWindow on any touch and returns false, so the touched view still
 * receives the event.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
	final WShopWebActivity activity;

	PopupTouchListener(WShopWebActivity webActivity) {
		activity = webActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return false;
	}
}
