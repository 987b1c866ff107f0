/*
 * Handles the response for a person's dynamic-circle event list, one page per call. Every success
 * first empties the BusinessDynamicDBManager table. A page with events is appended to the
 * activity's eventLists, with each NiName passed through CommonUtils.getFriendMotto, and page is
 * advanced. An empty or missing response clears the list on a fresh load and shows the empty
 * layout. The value passed to setResultSize marks whether more pages may follow, and
 * loadDynamicAsync is started once after the first page loads.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.db.BusinessDynamicDBManager;

class DynamicCircleCallback extends ResponseCallback<DynamicCircleEventUtil> {

    final PersonDongTanHandler owner;

    DynamicCircleCallback(PersonDongTanHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(DynamicCircleEventUtil eventUtil) {
        Logger.info("DongtaiQuan", "请求成功");

        // This runs before the response is checked, so the table is emptied even when no events
        // come back.
        BusinessDynamicDBManager.getManager().deleteAll();

        if (eventUtil != null && eventUtil.Types.EventLists != null && eventUtil.Types.EventLists.size() > 0) {
            owner.activity.emptyLayout.setVisibility(View.GONE);
            owner.activity.eventList = eventUtil.Types.EventLists;
            Logger.info("PersonDongTanActivity", "个人主页=======" + owner.activity.eventList.toString());
            if (owner.activity.eventList == null || owner.activity.eventList.size() == 0) {
                owner.activity.listView.setResultSize(0);
                owner.activity.page--;
            } else if (owner.activity.eventList.size() < 10) {
                owner.activity.listView.setResultSize(0);
            } else {
                owner.activity.listView.setResultSize(1);
            }
            // A pull-to-refresh or first-page load replaces the list instead of appending to it.
            if (owner.activity.isRefreshing || owner.activity.page == 1) {
                owner.activity.eventLists.clear();
            }

            for (DynamicCircleEventUtil.TypesEntity.EventListsEntity eventListsEntity : owner.activity.eventList) {
                eventListsEntity.NiName = CommonUtils.getFriendMotto(eventListsEntity.UserCustomerId, eventListsEntity.NiName);
                owner.activity.eventLists.add(eventListsEntity);
            }
            owner.activity.loadingBar.setVisibility(View.GONE);
            // page holds the number of the next page to request, so after the first page it
            // becomes 2.
            owner.activity.page++;
            owner.activity.adapter.notifyDataSetChanged();
            owner.activity.listView.onRefreshComplete();

            // page equals 2 only right after the first page has loaded, so loadDynamicAsync is not
            // repeated for later pages.
            if(owner.activity.page == 2 && owner.activity.eventLists != null && owner.activity.eventLists.size() > 0){
                owner.activity.loadDynamicAsync();
            }

        } else {
            if (owner.activity.isRefreshing || owner.activity.page == 1) {
                owner.activity.eventLists.clear();
            }
            owner.activity.loadingBar.setVisibility(View.GONE);
            owner.activity.listView.onRefreshComplete();
            owner.activity.adapter.notifyDataSetChanged();
            owner.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        // On failure, page and eventLists stay unchanged; only the loading bar and refresh state
        // are reset.
        owner.activity.loadingBar.setVisibility(View.GONE);
        owner.activity.listView.onRefreshComplete();
    }
}
