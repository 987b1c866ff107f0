/*
 * Handles the server reply to an industry change. Only the string "1" counts as success: the big,
 * middle and small industry ids and names held by the activity are then copied into CurrentUser
 * and into the stored UserDetail, and the activity closes. Any other reply, including an empty
 * one, shows a failure toast and leaves the screen open.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

/**
 * HTTP request callback for industry modification after editing personal information
 */
class IndustryModifyCallback extends ResponseCallback<String> {

    private final MyInfoMultiActivity activity;

    IndustryModifyCallback(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        if (StringUtils.isNotEmpty(t)) {
            if ("1".equals(t)) {
                Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();

                // The in-memory user is always updated on success, so the new industries are shown
                // even when no UserDetail row is stored.
                CurrentUser.getInstance().bigIndustryId = activity.bigIndustryId;
                CurrentUser.getInstance().bigIndustryName = activity.midIndustryIdValue;
                CurrentUser.getInstance().midIndustryId = activity.midIndustryId;
                CurrentUser.getInstance().midIndustryName = activity.industryIdExtra;
                CurrentUser.getInstance().smallIndustryId = activity.smallIndustryId;
                CurrentUser.getInstance().smallIndustryName = activity.pendingValue;

                UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
                if (userDetail != null){
                    userDetail.BigIndustryId = activity.bigIndustryId;
                    userDetail.BigIndustryName = activity.midIndustryIdValue;
                    userDetail.MidIndustryId = activity.midIndustryId;
                    userDetail.MidIndustryName = activity.industryIdExtra;
                    userDetail.SmallIndustryId = activity.smallIndustryId;
                    userDetail.SmallIndustryName = activity.pendingValue;

                    // The row read back from the database is written again with the same six
                    // values given to CurrentUser, so the stored copy matches the in-memory one.
                    UserDetailDBManager.getManager().insert(userDetail);
                }
                activity.finish();
            } else {
                Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {

    }
}
