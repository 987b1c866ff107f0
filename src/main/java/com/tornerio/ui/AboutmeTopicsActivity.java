/*
 * Builds the friend remark map, wires the adapter over the topics list, then sends three requests
 * in a row: mark-as-seen, total count and the current page. The callbacks work directly on the
 * package-private fields (topics, loadedTopics, totalCount, page), so the activity and its
 * callbacks share that state, and page must be set before loadTopics is called.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornerio.bean.response.AboutMeResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "与我相关": likes, comments and shares of the user's dynamics and products, 10 a page. The total
 * comes from getYuWoXiangGuanCount (AboutmeTopicsCallback), the pages from getYuWoXiangGuan
 * (AboutmeTopicsPageCallback); opening the screen marks the items as seen (ClickYuWoXiangGuan).
 */
public class AboutmeTopicsActivity extends CommonBaseActivity implements View.OnClickListener {

	/** remark names of friends by their user id, shown instead of nicknames */
	Map<String, String> mottoByUserId = new HashMap<String, String>();
	/**
	 * The list the adapter was built on; it is changed in place and never reassigned, so
	 * notifyDataSetChanged sees the updates.
	 */
	ArrayList<AboutMeResponse> topics = new ArrayList<AboutMeResponse>();
	/**
	 * Holds the latest page only; the page callback replaces this reference with the parsed list.
	 */
	ArrayList<AboutMeResponse> loadedTopics = new ArrayList<AboutMeResponse>();
	/**
	 * Not set in this class; the page callback compares it with the shown count to decide whether
	 * more pages may follow.
	 */
	int totalCount;
	/**
	 * 1-based page index that loadTopics sends as PageIndex.
	 */
	int page = 1;
	/** index of the item opened last */
	int listMode;
	PullDownView pullDownView;
	View emptyLayout;
	AboutmeTopicsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutme_topics);
		((TextView) findViewById(R.id.aboutme_back_name)).setText(R.string.aboutme_title_back_name);
		findViewById(R.id.aboutme_imageView_back).setOnClickListener(this);
		emptyLayout = findViewById(R.id.aboutme_empty_layout);
		pullDownView = (PullDownView) findViewById(R.id.aboutme_pulldown_view);
		// Remark names are gathered only when logged in; otherwise the map stays empty.
		if (MChatApplication.getInstance().isLogin) {
			List<Friend> friends = MChatApplication.getInstance().getFriends();
			for (Friend friend : friends) {
				if (StringUtils.isNotEmpty(friend.UsercustomerId) && StringUtils.isNotEmpty(friend.motto)) {
					mottoByUserId.put(friend.UsercustomerId, friend.motto);
				}
			}
		}
		adapter = new AboutmeTopicsAdapter(this, this, R.layout.aboutme_topics_item, topics);
		pullDownView.getListView().setAdapter(adapter);
		pullDownView.getListView().setOnItemClickListener(new AboutmeTopicsItemClickListener(this));
		// The footer stays hidden until a full page of 10 arrives and the page callback shows it.
		pullDownView.hideFooter();

		String userId = CurrentUser.getInstance().userCustomerId;
		// No order between these requests is enforced here.
		HttpRequestManager.getInstance().getText(ApiUrls.clickYuWoXiangGuanUrl + userId, new AboutmeTopicsSeenCallback(this));
		HttpRequestManager.getInstance().getText(ApiUrls.yuWoXiangGuanCountUrl + "UserCustomerId=" + userId,
				new AboutmeTopicsCallback(this));
		loadTopics();
	}

	final void loadTopics() {
		// With page 2 the URL ends with &PageIndex=2&PageSize=10.
		String url = ApiUrls.yuWoXiangGuanUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId
				+ "&UserKey=" + MChatApplication.getInstance().UserKey + "&PageIndex=" + page + "&PageSize=10";
		HttpRequestManager.getInstance().getText(url, new AboutmeTopicsPageCallback(this));
	}

	/**
	 * Pulling down reloads the first page, scrolling to the end loads the next one.
	 */
	final void up_down_listener() {
		// Called by the page callback after every non-empty load, and each call replaces the
		// previous listener.
		pullDownView.setOnPullDownListener(new PullDownView.PullDownListener() {
			@Override
			public void onMoveDown() {
			}

			@Override
			public void onMoveUp() {
			}

			@Override
			public void onRefresh() {
				page = 1;
				loadTopics();
			}

			@Override
			public void onMore() {
				page++;
				loadTopics();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.aboutme_imageView_back) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return with request code 131 reloads from page 1, whatever the result code.
		if (requestCode == 131) {
			page = 1;
			loadTopics();
		}
	}
}
