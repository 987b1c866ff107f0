package com.tornerio.ui;

import app.ui.callback.StringCallback;

/**
 * Shows the selected value in the owner activity's text view.
 */
class TextSetterCallback implements StringCallback
{
	final UnitPickerCallback owner;

	TextSetterCallback(UnitPickerCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void onValueSelected(String value)
	{
		// Writes the chosen value into the unit view of the activity that owns the picker.
		owner.activity.unit.setText(value);
	}
}
