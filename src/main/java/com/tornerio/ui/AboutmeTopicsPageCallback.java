/*
 * Handles one page reply of the about-me list: parses it into loadedTopics, merges it into the
 * activity's topics, switches between the list and the empty layout, and uses the page size and
 * totalCount to decide whether the load-more footer stays. It also reinstalls the pull listener
 * after each non-empty result.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.response.AboutMeResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class AboutmeTopicsPageCallback extends ResponseCallback<String> {
	final AboutmeTopicsActivity activity;

	AboutmeTopicsPageCallback(AboutmeTopicsActivity topicsActivity) {
		activity = topicsActivity;
	}

	@Override
	public void onSuccess(String data) {
		String responseBody = data;
		// Cleared before parsing. If parsing throws, the exception is only printed and the screen
		// is left as it was.
		if (activity.loadedTopics != null) {
			activity.loadedTopics.clear();
		}
		try {
			List<AboutMeResponse> tempTopics = JSON.parseArray(responseBody, AboutMeResponse.class);
			// The cast needs the parsed list to be an ArrayList; otherwise a ClassCastException
			// reaches the catch below.
			activity.loadedTopics =(ArrayList<AboutMeResponse>) tempTopics;
			if (activity.loadedTopics == null || activity.loadedTopics.size() == 0) {
				// An empty page stops load-more, but processing goes on so that page 1 can still
				// clear the shown list.
				activity.pullDownView.notifyLoadFinish();

			}
			 // Page 1 replaces the shown topics; later pages append.
			 if (activity.page == 1) {
				activity.topics.clear();
			}

			 if (activity.loadedTopics.size() > 0) {
				activity.topics.addAll(activity.loadedTopics);
			}
			 if (activity.topics != null && activity.topics.size() > 0) {

				activity.emptyLayout.setVisibility(View.GONE);
				activity.pullDownView.setVisibility(View.VISIBLE);

				if (activity.page == 1) {
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.adapter.notifyDataSetChanged();
				}

				// more pages may follow only while a full page of 10 arrived
				if (activity.totalCount != activity.topics.size()) {
					// Example: with totalCount 25, pages 1 and 2 each bring 10, so load-more stays
					// on. Page 3 brings 5, topics reach 25, and loading finishes.
					if (activity.loadedTopics.size() < 10) {
						activity.pullDownView.notifyLoadFinish();
					} else {
						activity.pullDownView.showFooter();
					}
				} else {
					activity.pullDownView.notifyLoadFinish();
				}
				// Installed only here, so pull-to-refresh and load-more do nothing until the first
				// non-empty reply.
				activity.up_down_listener();
			} else {
				// Nothing loaded so far, so the empty layout replaces the list.
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.pullDownView.setVisibility(View.GONE);
			}
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	@Override
	public void onError() {
		// Only a toast; page and both lists keep their values.
		Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT)
				.show();
	}
}
