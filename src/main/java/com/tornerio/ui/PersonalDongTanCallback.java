/*
 * Handles one page of a person's event feed. A non-empty reply updates paging, appends the events
 * to the activity's list (cleared first during a refresh), gathers large pictures per event and
 * refreshes the adapter and list. An empty or null reply ends loading and, if page is 1, inflates
 * the empty view. All state lives on the activity reached through the handler.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.PersonalDongTanEventUtil;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class PersonalDongTanCallback extends ResponseCallback<PersonalDongTanEventUtil> {
    final OtherPersonDongTanHandler handler;

    PersonalDongTanCallback(OtherPersonDongTanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(PersonalDongTanEventUtil response) {
        if (response != null) {
            // The reply's events go into eventList first, and the emptiness check and merge below
            // both work from that list.
            handler.activity.eventList = response.Types.EventLists;
            Logger.info("PersonDongTanActivity", "个人主页=======" + handler.activity.eventList);
            if (handler.activity.eventList != null && handler.activity.eventList.size() > 0) {
                // The empty-state stub is hidden only when page 1 arrives with data.
                if (handler.activity.page == 1) {
                    handler.activity.emptyStub.setVisibility(View.GONE);
                }

                handler.activity.eventList = response.Types.EventLists;
                Logger.info("PersonDongTanActivity", "个人主页=======" + handler.activity.eventList.toString());
                if (handler.activity.eventList == null || handler.activity.eventList.size() == 0) {
                    handler.activity.listView.setResultSize(0);
                    handler.activity.page--;
                } else if (handler.activity.eventList.size() < 10) {
                    handler.activity.listView.setResultSize(0);
                } else {
                    handler.activity.listView.setResultSize(1);
                }
                // page advances after each non-empty reply, so the next request asks for the
                // following page.
                handler.activity.page++;

                // On refresh the old events and their pictures are discarded before this page is
                // appended, so the list restarts from these events.
                if (handler.activity.isRefreshing) {
                    handler.activity.eventLists.clear();
                    handler.activity.bigPicList.clear();
                }
                handler.activity.eventLists.addAll(handler.activity.eventList);

                // collectBigPics runs only for the newly received events, so bigPicList grows in
                // step with eventLists.
                for (PersonalDongTanEventUtil.TypesEntity.EventListsEntity eventListsEntity : handler.activity.eventList) {
                    handler.activity.collectBigPics(eventListsEntity);
                }

                // refreshDateIndex runs before notifyDataSetChanged, so whatever it recomputes is
                // ready when the rows redraw.
                handler.activity.adapter.refreshDateIndex();
                handler.activity.loadingBar.setVisibility(View.GONE);
                handler.activity.adapter.notifyDataSetChanged();
                handler.activity.listView.onLoadComplete();
                handler.activity.listView.setVisibility(View.VISIBLE);
            } else {
                // onLoadComplete runs on each path of onSuccess and in onError, so the pull-down
                // list leaves its loading state whatever the reply.
                handler.activity.listView.onLoadComplete();
                if (handler.activity.page == 1) {
                    handler.activity.inflateView();
                }
            }
        } else {
            handler.activity.listView.onLoadComplete();
            if (handler.activity.page == 1) {
                handler.activity.inflateView();
            }
        }
    }

    @Override
    public void onError() {
        // The timeout toast appears only during a refresh, and the refresh flag is then cleared. A
        // failed load of a later page only ends the loading state.
        if (handler.activity.isRefreshing) {
            Toast.makeText(handler.activity.mContext, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();   //连接超时
            handler.activity.isRefreshing = false;
        }
        handler.activity.listView.onLoadComplete();
    }
}
