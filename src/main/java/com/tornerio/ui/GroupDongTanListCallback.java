/*
 * Merges one page of group-space items into the activity's list. The reply replaces groupInfos;
 * page 1 clears items first, and later pages append. It then refreshes the adapter, shows the
 * empty layout when nothing is loaded, sets the load-more footer, re-arms the pull listeners and
 * closes the loading dialog.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.GroupSpaceResponse;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class GroupDongTanListCallback extends ResponseCallback<List<GroupSpaceResponse.GroupInfosBean>> {
    final GroupDongTanListAvtivity activity;

    GroupDongTanListCallback(GroupDongTanListAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<GroupSpaceResponse.GroupInfosBean> response) {

        // items received the earlier elements through addAll, so clearing the previous page list
        // here does not empty the displayed rows.
        if (activity.groupInfos != null)
            activity.groupInfos.clear();
        // The cast requires the reply to be an ArrayList. A null reply leaves groupInfos null and
        // items unchanged.
        activity.groupInfos = (ArrayList<GroupSpaceResponse.GroupInfosBean>) response;

        if (activity.groupInfos != null) {
            if (activity.pageNumber == 1)
                activity.items.clear();
            activity.items.addAll(activity.groupInfos);
        }

        Logger.debug("msg", ">>>>>>>>>>>===" + activity.items.size());

        if (activity.items.size() > 0) {
            activity.groupAdapter.notifyDataSetChanged();
            activity.noDataLayout.setVisibility(View.GONE);
        } else {
            if (activity.groupAdapter != null)
                activity.groupAdapter.notifyDataSetChanged();
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }

        // The footer is shown only when this page held at least 10 items; a shorter or null page
        // hides it.
        if (activity.groupInfos != null && activity.groupInfos.size() >= 10) {
            // 可以上拉
            activity.pullDownView.showFooter();

        } else {
            // 不能继续上拉
            activity.pullDownView.hideFooter();
        }

        if (activity.groupAdapter != null) {
            activity.up_down_listener();
        }

        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }

    @Override
    public void onError() {

    }
}
