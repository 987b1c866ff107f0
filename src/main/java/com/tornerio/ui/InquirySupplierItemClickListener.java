/*
 * Opens a profile screen for a tapped supplier row. When a current user id is set, the row's
 * SoleUserId is compared as text with it. Another user's id opens PersonanInformationActivity with
 * that id. The user's own id opens PersonDongTanActivity2 with the current user's id, nickname,
 * head image and background image. With no current user id, the tap does nothing.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.InquiryMySupplierBean;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.util.StringUtils;

class InquirySupplierItemClickListener implements AdapterView.OnItemClickListener {

    final InquiryMySupplierActivity activity;

    InquirySupplierItemClickListener(InquiryMySupplierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InquiryMySupplierBean.TypesBean.DataBean item = (InquiryMySupplierBean.TypesBean.DataBean) parent.getItemAtPosition(position);

        if (StringUtils.isNotEmpty(CurrentUser.getInstance().userCustomerId)) {
            Logger.info("msg", ">>>>>>>>>>>>>>>uid==" + CurrentUser.getInstance().userCustomerId);

            // SoleUserId is turned into a String before the comparison, so a value of 123 matches
            // a stored "123".
            if (!CurrentUser.getInstance().userCustomerId.equals(String.valueOf(item.getSoleUserId()))) {//---和他人动态详情页面跳转
                Intent customteintent = new Intent(activity, PersonanInformationActivity.class);
                // Prefixing an empty string makes the extra a String, matching the text form of
                // the id used in the other branch.
                customteintent.putExtra("UserCustomerId", "" +item.getSoleUserId());
                activity.startActivity(customteintent);

            } else {//---本人动态详情页面跳转
                Intent ownteintent = new Intent(activity, PersonDongTanActivity2.class);
                ownteintent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);//---用户Id
                ownteintent.putExtra("othersName", CurrentUser.getInstance().niName);
                ownteintent.putExtra("headimg", CurrentUser.getInstance().headImg);//////---头像
                ownteintent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);//背景图片

                activity. startActivity(ownteintent);

            }
        }
    }
}
