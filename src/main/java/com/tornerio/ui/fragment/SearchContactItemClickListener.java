/*
 * Turns a tap on a contact row of SearchContactsFragment into a screen launch. The row view's tag
 * gives the index into the fragment's connections. Guests get a login prompt and go no further.
 * The user's own entry opens PersonDongTanActivity2 with the signed-in user's details, and anyone
 * else opens PersonanInformationActivity with the contact's details.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.RmHotItem;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

/**
 * Tap on a contact of the contact search (the row tag is its position): opens the person's page,
 * or one's own timeline; guests are asked to log in.
 */
class SearchContactItemClickListener implements View.OnClickListener {
    final SearchContactsFragment fragment;

    SearchContactItemClickListener(SearchContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer set when the row was bound. It is unboxed and used as the
        // index into connections.
        int position = (int) v.getTag();
        RmHotItem.TypesBean.ConnectionsBean contact = fragment.connections.get(position);
        Intent intent = new Intent();
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(fragment.getActivity(), "要先登录才能查看详情哦");
            return;
        }
        // Ids are compared as strings: the contact's id is joined to an empty string to match
        // CurrentUser.userCustomerId, so 1024 becomes "1024".
        if (CurrentUser.getInstance().userCustomerId.equals("" + contact.getUserCustomerId())) {
            intent.setClass(fragment.getActivity(), PersonDongTanActivity2.class);
            intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            intent.putExtra("othersName", CurrentUser.getInstance().niName);
            intent.putExtra("headimg", CurrentUser.getInstance().headImg);
            intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
        } else {
            intent.setClass(fragment.getActivity(), PersonanInformationActivity.class);
            intent.putExtra("othersId", "" + contact.getUserCustomerId());
            // The nickname is shown when it has text. A null or empty nickname falls back to the
            // customer name.
            intent.putExtra("othersName", contact.getNiName() != null && contact.getNiName().length() > 0 ? contact.getNiName() : contact.getUserCustomerName());
            intent.putExtra("HeadImg", contact.getHeadImg());
            intent.putExtra("AccountName", contact.getAccountName());
            intent.putExtra("AccountID", "" + contact.getAccountID());
            intent.putExtra("Company", contact.getCompany());
            intent.putExtra("UserCustomerId", "" + contact.getUserCustomerId());
        }
        fragment.startActivity(intent);
    }
}
