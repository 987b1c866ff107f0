/*
 * Only the failure callback is overridden; start, completion and cancel keep the empty defaults of
 * SimpleImageLoadingListener.
 */
package com.tornerio.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tornerio.utils.Logger;

/**
 * Load listener of the shared item's picture on Share_To_Event_Activity: the loader itself puts
 * the picture (or the "picture" placeholder of the display options) in place; a failure is logged.
 */
class ShareImageLoadingListener extends SimpleImageLoadingListener {
	final Share_To_Event_Activity activity;

	ShareImageLoadingListener(Share_To_Event_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The log line carries the image URI and the loader's failure type, such as an IO or
		// decoding error, rather than a stack trace.
		Logger.debug("Share_To_Event_Activity", "share image not loaded: " + imageUri + " " + failReason.getType());
	}
}
