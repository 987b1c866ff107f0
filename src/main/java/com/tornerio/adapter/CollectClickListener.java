/*
 * Handles a tap on a collected-user entry by comparing the current user's nickname and customer
 * name with the entry's. When both match it opens the own-profile screen with the current user's
 * id, name, head image and background image. Otherwise it requires a login and opens the other
 * user's information screen. The branch-specific extra is added last, then the activity is started
 * from the outer adapter's context.
 */
package com.tornerio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornerio.bean.response.OtherCollectResponse;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.galvanix.ichat.app.MChatApplication;

class CollectClickListener implements View.OnClickListener {
    final OtherCollectAdapter outer;
    final OtherCollectResponse response;

    CollectClickListener(OtherCollectAdapter outer, OtherCollectResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        String extraValue;
        String extraKey;
        String niName;
        String userName;
        niName = com.tornerio.utils.CurrentUser.getInstance().niName;
        userName = com.tornerio.utils.CurrentUser.getInstance().userCustomerName;


        // niName and userName from CurrentUser must be non-null, since equals is called on them.
        if (niName.equals(response.getNiName()) && userName.equals(response.getUserCustomerName())) {
            intent = new Intent(outer.context, PersonDongTanActivity2.class);
            intent.putExtra("UserCustomerId", com.tornerio.utils.CurrentUser.getInstance().userCustomerId);
            intent.putExtra("othersName", com.tornerio.utils.CurrentUser.getInstance().niName);
            intent.putExtra("headimg", com.tornerio.utils.CurrentUser.getInstance().headImg);
            extraValue = com.tornerio.utils.CurrentUser.getInstance().backgroundImg;
            extraKey = "bgImg";
        } else {
            String customerId = response.getShouCangedUserCustomerId();
            // The id is stored on the outer adapter's emptyText field, which then supplies the
            // "othersId" extra below.
            outer.emptyText = customerId;
            if (!MChatApplication.getInstance().isLogin) {
                // The adapter's context is cast to Activity, so it must be one for the login
                // dialog. Returning here skips startActivity entirely.
                com.tornerio.utils.CommonUtils.showLoginDialog((Activity) outer.context);
                return;
            }
            intent = new Intent(outer.context, PersonanInformationActivity.class);
            intent.putExtra("othersId", outer.emptyText);
            intent.putExtra("niName", response.getNiName());
            intent.putExtra("othersName", response.getUserCustomerName());
            extraValue = response.getHeadImg();
            extraKey = "HeadImg";
        }
        // One put covers both branches: "bgImg" with the background image for the current user,
        // "HeadImg" with the entry's head image for anyone else.
        intent.putExtra(extraKey, extraValue);
        outer.context.startActivity(intent);
    }
}
