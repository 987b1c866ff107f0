/*
 * Writes the value chosen through a StringCallback into the activity's unitText view, replacing
 * the text it showed before.
 */
package com.tornerio.ui;

import app.ui.callback.StringCallback;

class PurchaseTimelyTextCallback implements StringCallback {
	final NewPurchaseTimelyActivity activity;

	PurchaseTimelyTextCallback(NewPurchaseTimelyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(String value) {
		activity.unitText.setText(value);
	}
}
