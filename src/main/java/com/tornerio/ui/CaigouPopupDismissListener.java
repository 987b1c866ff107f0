/*
 * Hides CaigouListActivity's backgroundView whenever the popup window this listener is set on is
 * dismissed.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.PopupWindow;

class CaigouPopupDismissListener implements PopupWindow.OnDismissListener {
	final CaigouListActivity activity;

	CaigouPopupDismissListener(CaigouListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.backgroundView.setVisibility(View.GONE);
	}
}
