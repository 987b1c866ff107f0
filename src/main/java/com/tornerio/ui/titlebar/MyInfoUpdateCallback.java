/*
 * Handles the reply to a personal profile update from MyInfomationActivity: on success it copies
 * the edited values into CurrentUser, the stored user detail and the stored user, and then
 * refreshes the city label.
 */
package com.tornerio.ui.titlebar;

import android.widget.Toast;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;

import java.util.Map;

/**
 * 个人资料更新回调 - MyInfomationActivity
 */
class MyInfoUpdateCallback extends ResponseCallback<String> {

    final MyInfomationActivity activity;
    final Map params;

    MyInfoUpdateCallback(MyInfomationActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        // Success is "1" or any reply starting with "-1", so "-1" followed by any suffix also
        // takes this branch.
        if ("1".equals(result) || (result != null && result.startsWith("-1"))) {
            Toast.makeText(activity, "修改个人资料成功", Toast.LENGTH_SHORT).show();
            UserDetailDBManager dbManager = UserDetailDBManager.getManager();
            UserDetail currentUser = dbManager.getCurrentUser();
            UserDBManager manager = UserDBManager.getManager();
            User user = manager.getCurrentUser();
            // The city comes from the request params map under "City", while every other field is
            // read from the text views when the reply arrives.
            CurrentUser.getInstance().city = (String) params.get("City");
            currentUser.City = CurrentUser.getInstance().city;
            CurrentUser.getInstance().niName = activity.nameText.getText().toString().trim();
            // The nickname goes to both records, so the stored user's name and the user detail's
            // niName stay the same.
            user.name = CurrentUser.getInstance().niName;
            currentUser.niName = CurrentUser.getInstance().niName;
            CurrentUser.getInstance().email = activity.emailText.getText().toString().trim();
            currentUser.Email = CurrentUser.getInstance().email;
            CurrentUser.getInstance().deptName = activity.deptText.getText().toString().trim();
            CurrentUser.getInstance().profession = activity.positionText.getText().toString().trim();
            CurrentUser.getInstance().hobby = activity.fancyNameText.getText().toString().trim();
            CurrentUser.getInstance().selfIntroduction = activity.introduceEdit.getText().toString().trim();
            currentUser.DeptName = CurrentUser.getInstance().deptName;
            currentUser.Profession = CurrentUser.getInstance().profession;
            currentUser.XingQuAiHao = CurrentUser.getInstance().hobby;
            currentUser.GeRenShuoMing = CurrentUser.getInstance().selfIntroduction;
            // Both database records are saved only after all fields are set, so each write holds
            // the complete set of new values.
            dbManager.modifyProfile(currentUser);
            manager.modifyProfile(user);
            // The city label is updated here from CurrentUser, because it is the one value not
            // taken from a view.
            activity.cityText.setText(CurrentUser.getInstance().city);
            activity.cityText.invalidate();
        } else {
            Toast.makeText(activity, "修改个人资料失败", Toast.LENGTH_SHORT).show();
        }
    }
}
