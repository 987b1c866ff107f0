/*
 * Turns a tap on the group member grid into navigation. Another member's tile opens their profile
 * page, while the current user's own tile opens their timeline, or the login screen when nobody is
 * logged in. Grid positions are offset by two from memberList indexes.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

import java.util.Map;

/**
 * Item click listener on the grid of group members. Opens the member's profile, or the
 * current user's own timeline (or the login screen when not logged in).
 */
class GroupMemberClickListener implements AdapterView.OnItemClickListener {

    private final GroupChengYuanActivity activity;

    GroupMemberClickListener(GroupChengYuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first two grid positions are not members
        int size = activity.memberList.size();
        // Maps the grid position to a member index: position 5 reads memberList index 3, while
        // positions 0 and 1, or any position past the end of the list, do nothing.
        if (size > position - 2 && position - 2 >= 0) {
            Map<String, String> map = activity.memberList.get(position - 2);

            String userCustomerId = map.get("UserCustomerId");
            String userCustomerName = map.get("UserCustomerName");
            // The comparison is called on the current user's id, so a member map without a
            // UserCustomerId entry compares unequal and takes the profile branch.
            if (!CurrentUser.getInstance().userCustomerId.equals(userCustomerId)) {//不是自己就进入个人信息
                Intent intent = new Intent(activity, PersonanInformationActivity.class);
                intent.putExtra("othersId", userCustomerId);
                intent.putExtra("othersName", userCustomerName);
                intent.putExtra("niName", map.get("niName"));
                // The profile page receives empty strings for the fields this grid does not hold;
                // only the ids, names and head image come from the member map.
                intent.putExtra("BgImgUrl", "");
                intent.putExtra("HeadImg", map.get("HeadImg"));
                intent.putExtra("AccountName", "");
                intent.putExtra("AccountID", "");
                intent.putExtra("Company", "");
                intent.putExtra("CompanyLogoUrl", "");
                intent.putExtra("ProductCount", "");
                intent.putExtra("CaiGouCount", "");
                intent.putExtra("JobCount", "");
                intent.putExtra("ZiZhiCount", "");
                intent.putExtra("UserCustomerId", userCustomerId);

                activity.startActivity(intent);
            } else {//是自己就进入个人动弹
                Intent intent = new Intent();
                // The own-timeline extras come from CurrentUser rather than the member map, and
                // that screen is opened only while MChatApplication reports a login.
                if (MChatApplication.getInstance().isLogin) {
                    intent.setClass(activity, PersonDongTanActivity2.class);
                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                } else {
                    intent.setClass(activity, LoginNewActivity.class);
                    intent.putExtra("NotGoMain", true);
                }
                activity.startActivity(intent);
            }
        }
    }
}
