/*
 * Negative-button handler for DateTimePicker's dialog; onClick does nothing, so the target
 * TextView keeps its earlier text.
 */
package com.tornerio.view;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final DateTimePicker dateTimePicker;
	
	CancelClickListener(DateTimePicker dateTimePicker) {
		this.dateTimePicker = dateTimePicker;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
