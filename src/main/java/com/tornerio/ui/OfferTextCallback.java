/*
 * Puts the string passed to onValueSelected into AddOfferActivity's unit text view.
 */
package com.tornerio.ui;

import app.ui.callback.StringCallback;

class OfferTextCallback implements StringCallback {
	private final AddOfferActivity activity;
	OfferTextCallback(AddOfferActivity activity){
		this.activity=activity;
	}
	@Override
	public void onValueSelected(String result) {
		this.activity.unit.setText(result);

	}
}
