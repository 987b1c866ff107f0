/*
 * Replaces Robolectric's Toast.makeText so that null text is passed on as an empty string, while
 * any other text goes to ShadowToast.makeText unchanged.
 */
package com.example.ui;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Toast.makeText as a device has it: null text makes a toast whose text is set later (Robolectric's
 * own shadow calls toString() on it). Registered in robolectric.properties.
 */
@Implements(Toast.class)
public class NullTextToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// The caller gets a real toast back and can still set its text afterwards.
		return ShadowToast.makeText(context, text == null ? "" : text, duration);
	}
}
