/*
 * Opens the signup page of one exhibition in ShowNetPagesActivity, with the "isZHList" flag set.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.utils.AppConfig;
import com.tornerio.bean.ZHBean;
import com.tornerio.utils.CurrentUser;

class ExhibitionSignupClickListener implements View.OnClickListener {
    final ZHBean.TypesBean.DataListBean bean;
    final ExhibitionActivitiesActivity activity;

    ExhibitionSignupClickListener(ExhibitionActivitiesActivity activity, ZHBean.TypesBean.DataListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShowNetPagesActivity.class);
        // The signup address goes through AppConfig.local, and then the exhibition id and the
        // current user's customer id are appended as the id and UId parameters.
        intent.putExtra("url", AppConfig.local("https://api.example/html5/signup.aspx?id=") + bean.getId() + "&UId=" + CurrentUser.getInstance().userCustomerId);
        intent.putExtra("isZHList", true);
        activity.startActivity(intent);
    }
}
