/*
 * Opens PersonanInformationActivity for the user in the first entry of the activity's list, unless
 * that id is empty or belongs to the current user. The id is passed under both "othersId" and
 * "UserCustomerId" together with "HeadImg". The nickname is passed as "othersName" only when it is
 * non-empty.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

class GroupDongTaiUserClickListener implements View.OnClickListener {

    final GroupDongTaiActivity activity;

    GroupDongTaiUserClickListener(GroupDongTaiActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // An empty list yields null, which the check below rejects. An id equal to the signed-in
        // user's id opens nothing either.
        String userCustomerId = activity.list.size() > 0 ? activity.list.get(0).get("UserCustomerId") : null;
        if (StringUtils.isNotEmpty(userCustomerId) && !userCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
            if(activity.list.size() > 0) {
                Intent intent = new Intent(activity.mContext, PersonanInformationActivity.class);
                intent.putExtra("othersId", activity.list.get(0).get("UserCustomerId"));
                if (activity.list.get(0).get("niName") != null && activity.list.get(0).get("niName").length() > 0) {
                    intent.putExtra("othersName", activity.list.get(0).get("niName"));
                }
                intent.putExtra("HeadImg", activity.list.get(0).get("HeadImg"));
                intent.putExtra("UserCustomerId", activity.list.get(0).get("UserCustomerId"));
                activity.mContext.startActivity(intent);
            }
        }
    }
}
