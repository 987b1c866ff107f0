/*
 * Takes the industry lookup reply for MainActivity. When the reply reports success with at least
 * one entry, it copies the big, middle and small industry names and ids of the first entry into
 * the CurrentUser singleton. It then copies them from the singleton into the stored UserDetail
 * record, so memory and database hold the same values. Errors are ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.O2OToSoleBean;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

class IndustryInfoCallback extends ResponseCallback<O2OToSoleBean> {

    final MainActivity activity;

    IndustryInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(O2OToSoleBean o2OToSoleBean) {// 获取行业信息接口
        if (o2OToSoleBean != null && o2OToSoleBean.isIsSuccess() && o2OToSoleBean.getTypes() != null && o2OToSoleBean.getTypes().getData() != null && o2OToSoleBean.getTypes().getData().size() > 0) {
            UserDetailDBManager manager = UserDetailDBManager.getManager();
            UserDetail user = manager.getCurrentUser();

            // With no stored current user nothing is written, not even to the singleton, so memory
            // never runs ahead of the database.
            if (user != null) {
                CurrentUser.getInstance().bigIndustryName = o2OToSoleBean.getTypes().getData().get(0).getO2OBigCategroyName();
                // Ids are turned into strings with String.valueOf because both the singleton and
                // the record keep them as text.
                CurrentUser.getInstance().bigIndustryId = String.valueOf(o2OToSoleBean.getTypes().getData().get(0).getO2OBigCategroyId());
                CurrentUser.getInstance().midIndustryName = o2OToSoleBean.getTypes().getData().get(0).getO2OMidIndustryName();
                CurrentUser.getInstance().midIndustryId = String.valueOf(o2OToSoleBean.getTypes().getData().get(0).getO2OMidIndustryId());
                CurrentUser.getInstance().smallIndustryName = o2OToSoleBean.getTypes().getData().get(0).getSmallIndustryName();
                CurrentUser.getInstance().smallIndustryId = String.valueOf(o2OToSoleBean.getTypes().getData().get(0).getSmallIndustryId());

                user.BigIndustryName = CurrentUser.getInstance().bigIndustryName;
                user.BigIndustryId = CurrentUser.getInstance().bigIndustryId;
                user.MidIndustryName = CurrentUser.getInstance().midIndustryName;
                user.MidIndustryId = CurrentUser.getInstance().midIndustryId;
                user.SmallIndustryName = CurrentUser.getInstance().smallIndustryName;
                user.SmallIndustryId = CurrentUser.getInstance().smallIndustryId;

                // Saves the record back; only the six industry fields were changed on it.
                manager.modifyProfile(user);
            }
        }
    }

    @Override
    public void onError() {

    }
}
