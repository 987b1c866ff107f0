/*
 * Positive-button handler that copies the picker's selectedTime into the target view; initDialog
 * sets selectedTime before the dialog is created.
 */
package com.tornerio.view;

import android.content.DialogInterface;

class DateConfirmListener implements DialogInterface.OnClickListener {

	final DateTimePicker dateTimePicker;
	
	DateConfirmListener(DateTimePicker dateTimePicker) {
		this.dateTimePicker = dateTimePicker;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dateTimePicker.targetView.setText(dateTimePicker.selectedTime);
	}

	
}
