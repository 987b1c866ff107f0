/*
 * Wraps a callback interface for checked-state changes, in two variants.
 */
package com.galvanix.ichat.activity;

public class OnchangeListener {
	public interface OnChangedListener{
		public void OnChanged(boolean isChecked);

		public void OnChangedMsg(boolean isChecked);
	}
}
