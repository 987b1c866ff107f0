/*
 * Click handler for a buyer row in InquiryMyBuyerAdapter. It compares the row's SoleUserId with
 * the current user's userCustomerId. Another user's row opens PersonanInformationActivity for that
 * user. The user's own row, or a row without an id, opens PersonDongTanActivity2 filled from
 * CurrentUser. The adapter supplies the activity used as context and launcher.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.InquiryMyBuyerBean;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.util.StringUtils;

/**
 * 买家点击事件：他人打开个人资料页，自己则打开个人动态页
 */
class InquiryBuyerClickListener implements View.OnClickListener {
    final InquiryMyBuyerAdapter adapter;
    final InquiryMyBuyerBean.TypesBean.DataBean bean;

    @Override
    public void onClick(View view) {
        // An empty SoleUserId also takes the else branch, so a row with no buyer id opens the
        // current user's own page.
        if(StringUtils.isNotEmpty(bean.getSoleUserId())&&!bean.getSoleUserId().equals(CurrentUser.getInstance().userCustomerId)) {
            Intent intent = new Intent(adapter.activity, PersonanInformationActivity.class);
            intent.putExtra("UserCustomerId", ""+bean.getSoleUserId());
            adapter.activity.startActivity(intent);
        }else {
            Intent intent = new Intent(adapter.activity, PersonDongTanActivity2.class);
            intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            intent.putExtra("othersName", CurrentUser.getInstance().niName);
            intent.putExtra("headimg", CurrentUser.getInstance().headImg);
            intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
            adapter.activity.startActivity(intent);
        }

    }

    InquiryBuyerClickListener(InquiryMyBuyerAdapter inquiryMyBuyerAdapter, InquiryMyBuyerBean.TypesBean.DataBean datbean) {
        super();
        this.adapter = inquiryMyBuyerAdapter;
        bean = datbean;
    }
}
