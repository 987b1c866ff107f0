/*
 * Main-thread message handler for the product category fragment: a delete-category result reloads
 * the categories, and a connection timeout shows a toast.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;
import com.galvanix.ichat.app.HandlerConstant;

class CategoryMessageHandler extends Handler {
	final ProductCategoryFragment fragment;

	CategoryMessageHandler(ProductCategoryFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Any other message code gets only the base handler's processing.
		switch (message.what) {
		case HandlerConstant.RESULT_DELETE_PRODUCT_CATEGORY:
			fragment.loadCategories();
			break;
		case HandlerConstant.CONNECT_TIME_OUT:
			Toast.makeText(fragment.activity, R.string.connect_timeout_text,
					Toast.LENGTH_SHORT).show();
		}
	}
}
