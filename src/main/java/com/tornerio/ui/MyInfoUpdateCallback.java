/*
 * Applies a profile-update result to the local databases. On "1" or "-1", the current profile
 * fields in CurrentUser are copied into the stored UserDetail and User records and both are saved.
 * Any other answer shows an update-failure toast, and errors are ignored.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

class MyInfoUpdateCallback extends ResponseCallback<String> {

    final MainActivity activity;
    MyInfoUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String str) {
        // Only these two exact strings count as success; null, "0" or any other text takes the
        // failure branch.
        if ("1".equals(str) || "-1".equals(str)) {

            UserDetailDBManager accManager = UserDetailDBManager.getManager();
            UserDetail user = accManager.getCurrentUser();
            UserDBManager manager = UserDBManager.getManager();
            User u = manager.getCurrentUser();
            // Both stored records must exist; if either is missing, nothing is written and no
            // toast is shown.
            if (user != null && u != null) {
                // City is copied only when non-empty, so a blank city keeps the stored one; the
                // fields below are overwritten even with null or empty values.
                if (StringUtils.isNotEmpty(CurrentUser.getInstance().city)) {
                    user.City = CurrentUser.getInstance().city;
                }
                // The nickname goes into both records so the User name and UserDetail nickname
                // stay equal.
                u.name = CurrentUser.getInstance().niName;
                user.niName = CurrentUser.getInstance().niName;
                user.Sex = CurrentUser.getInstance().sex;
                user.Email = CurrentUser.getInstance().email;
                user.ZhiYe = CurrentUser.getInstance().jobTitle;
                user.MobilePhone = CurrentUser.getInstance().mobilePhone;
                user.DeptName = CurrentUser.getInstance().deptName;
                user.Profession = CurrentUser.getInstance().profession;
                user.XingQuAiHao = CurrentUser.getInstance().hobby;
                user.GeRenShuoMing = CurrentUser.getInstance().selfIntroduction;
                Logger.log("msg", ">>>>>>>>>>>city2=====" + user.City + ">>>>>===" + CurrentUser.getInstance().city);
                accManager.modifyProfile(user);
                manager.modifyProfile(u);
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.myinfo_update_failure), Toast.LENGTH_SHORT).show();
        }
    }
}
