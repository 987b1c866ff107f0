/*
 * Loads group search results page by page for GroupSearchResultActivity. 10011 URL-encodes the
 * trimmed search key and asks requester to fetch the page for activity.page, passing this handler.
 * MSG_GET_SEARCH_GROUP merges a page into resultList and updates the empty view and the load-more
 * footer.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.example.ui.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * Handler of the group search result screen: 10011 requests the current page of groups whose
 * name matches the search key, MSG_GET_SEARCH_GROUP shows it (pages of 10), CONNECT_TIME_OUT is a
 * timeout.
 */
class GroupSearchHandler extends Handler {
    final GroupSearchResultActivity activity;

    GroupSearchHandler(GroupSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10011: {
                // A null key is searched as empty text. URLEncoder.encode without a charset uses
                // the platform default encoding.
                String key = URLEncoder.encode(activity.searchKey == null ? "" : activity.searchKey.trim());
                activity.requester.fetchCategories(ApiUrls.searchAllGroupUrl + "GroupName=" + key
                        + "&page=" + activity.page + "&PageSize=10", this);
                break;
            }
            case HandlerConstant.MSG_GET_SEARCH_GROUP: {
                ArrayList<Map<String, String>> page = (ArrayList<Map<String, String>>) msg.obj;
                // Page 1 replaces the earlier results and later pages append. A null page adds
                // nothing but still redraws.
                if (activity.page == 1) {
                    activity.resultList.clear();
                }
                if (page != null) {
                    activity.resultList.addAll(page);
                }
                activity.resultAdapter.notifyDataSetChanged();
                // The empty layout follows the whole list, not the page, so an empty third page
                // still shows the earlier results.
                activity.emptyLayout.setVisibility(activity.resultList.isEmpty() ? View.VISIBLE : View.GONE);
                // A page shorter than 10 is the last one.
                if (page == null || page.size() < 10) {
                    activity.pullDownView.hideFooter();
                } else {
                    activity.pullDownView.showFooter();
                }
                // notifyLoadFinish runs on both a reply and a timeout, so the pull view leaves its
                // loading state either way.
                activity.pullDownView.notifyLoadFinish();
                break;
            }
            case HandlerConstant.CONNECT_TIME_OUT:
                activity.pullDownView.notifyLoadFinish();
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
