/*
 * Item click listener for BusinessFragment's contact list. It reads the tapped SortModel and
 * starts ChatFriendMessageActivity with the contact's names, avatar and ids as extras, launched
 * from the fragment's activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.SortModel;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.util.StringUtils;

/**
 * Opens a chat with the tapped contact from the business contact list.
 */
class BusinessContactItemClickListener implements AdapterView.OnItemClickListener {
    final BusinessFragment fragment;

    BusinessContactItemClickListener(BusinessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortModel sortModel = (SortModel)parent.getItemAtPosition(position);
        // Header or footer rows can return null from getItemAtPosition, so the tap is logged and
        // ignored.
        if(sortModel == null) {
            Logger.e("yyc", "sortModel is null");
            return;
        }

        Intent intent2 = new Intent();
        intent2.setClass(this.fragment.activity, ChatFriendMessageActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing chat screen instead of stacking another.
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // getUserCustomerName must be non-null here, since it is trimmed without a check.
        intent2.putExtra("othersId", sortModel.getUserCustomerName().trim());
        String niName = sortModel.getNiName();
        String backName = sortModel.getBackName();
        if(StringUtils.isNotEmpty(backName)) {
            // The backname extra is added only when the remark is non-empty; otherwise the chat
            // screen receives no backname extra at all.
            intent2.putExtra("backname", backName);
        }

        // Falls back to the account name when no nickname is set; an empty nickname is still used
        // as is.
        if(niName == null) {
            niName = sortModel.getUserCustomerName();
        }

        intent2.putExtra("othersName", niName);
        intent2.putExtra("headimg", sortModel.getHeadImg());
        intent2.putExtra("UserCustomerId", sortModel.getUserCustomerId());
        // The remaining extras are fixed: empty background image and company, IsGuanZhued "1" and
        // isFromGuanzhu "0".
        intent2.putExtra("BgImgUrl", "");
        intent2.putExtra("IsGuanZhued", "1");
        // AccountID carries the untrimmed user name, unlike othersId, which is trimmed.
        intent2.putExtra("AccountID", sortModel.getUserCustomerName());
        intent2.putExtra("Company", "");
        intent2.putExtra("isFromGuanzhu", "0");
        this.fragment.activity.startActivity(intent2);
    }
}
