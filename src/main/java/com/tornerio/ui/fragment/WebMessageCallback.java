/*
 * Loads one page of web messages into the message fragment: page 1 replaces the list, later pages
 * are appended, and the recycler view is told which page has finished loading.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.WebMessageBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class WebMessageCallback extends ResponseCallback<WebMessageBean> {
	final WebMessageFragment webMessageFragment;

	WebMessageCallback(WebMessageFragment fragment) {
		this.webMessageFragment = fragment;
	}

	@Override
	public void onSuccess(WebMessageBean object) {
		// The click flag is reset first, whatever the reply holds.
		webMessageFragment.clicked = false;
		if (object != null && object.getTypes() != null && object.getTypes().getList() != null && object.getTypes().getList().size() > 0) {
			if (webMessageFragment.pageIndex == 1) {
				webMessageFragment.messages.clear();
			}

			webMessageFragment.messages.addAll(object.getTypes().getList());
			webMessageFragment.adapter.notifyDataSetChanged();

		} else {
			// An empty first page shows the empty view and returns without calling onDataLoaded;
			// an empty later page just reports that page as loaded.
			if (webMessageFragment.pageIndex == 1) {
				webMessageFragment.showEmptyView("暂无数据");
				return;
			}
		}
		webMessageFragment.mRvContent.onDataLoaded(webMessageFragment.pageIndex);
	}

	@Override
	public void onError() {
		Toast.makeText(MChatApplication.getInstance(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
		// On error the page index steps back by one, for example a failed page 3 reverts to 2;
		// page 1 is never decremented.
		if (webMessageFragment.pageIndex > 1) {
			webMessageFragment.pageIndex--;
		}
		webMessageFragment.mRvContent.onDataLoaded(webMessageFragment.pageIndex);
	}
}
