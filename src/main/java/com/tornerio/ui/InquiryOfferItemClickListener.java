/*
 * Handles a tap on a row in InquiryOfferDetialActivity's offer list. Nothing happens for positions
 * 0 to 2, or while the offer list is null or empty. Any other row opens either the offering user's
 * profile or the current user's own feed, depending on whose offer was tapped.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.QuotatiOfferBean;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.util.StringUtils;

class InquiryOfferItemClickListener implements AdapterView.OnItemClickListener {
    final InquiryOfferDetialActivity activity;

    InquiryOfferItemClickListener(InquiryOfferDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuotatiOfferBean.TypesBean.DataBean bean = (QuotatiOfferBean.TypesBean.DataBean) parent.getItemAtPosition(position);

        if (activity.offerList != null) {
            if (activity.offerList.size() > 0 && position > 2) {
                Logger.debug("msg", ">>>>>>>>>UId>====" + CurrentUser.getInstance().userCustomerId);
                // An offer from another user opens PersonanInformationActivity with that user's
                // id. If the current user id is empty or equals the offer's sole user id, the
                // current user's own feed opens with their name, avatar and background image.
                if (StringUtils.isNotEmpty(CurrentUser.getInstance().userCustomerId)
                        && !CurrentUser.getInstance().userCustomerId.equals(String.valueOf(bean.getSoleUserId()))) {
                    Intent intent = new Intent(activity, PersonanInformationActivity.class);
                    intent.putExtra("UserCustomerId", bean.getSoleUserId() + "");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PersonDongTanActivity2.class);
                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                    activity.mContext.startActivity(intent);
                }
            }
        }
    }
}
