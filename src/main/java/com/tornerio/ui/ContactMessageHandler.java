/*
 * Main-thread handler for the contact list's row actions, chosen by msg.what. For 10000 it stores
 * the row from arg1 and lets the activity send its ally request. For 10001 it stores the row from
 * arg2 and sends an invite request for that contact. The invite URL joins the current user's name,
 * the URL-encoded nickname and the contact's whitespace-free customer name as mobilePhone, and
 * ContactInviteCallback handles the reply.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ApiUrls;

import java.net.URLEncoder;

class ContactMessageHandler extends Handler {
  final ContactActivity holder;

  ContactMessageHandler(ContactActivity contactActivity) {
    this.holder = contactActivity;
  }

  @Override
  public void handleMessage(Message msg) {
      final ContactActivity holder=this.holder;
    super.handleMessage(msg);
    switch (msg.what) {
      case 10000: {// 邀请合作
        holder.selectedIndex = msg.arg1;// 选中项position
        holder.sendAllyRequest();
        break;
      }
      case 10001: {
        holder.selectedIndex = msg.arg2;// 选中项position
        if (holder.contacts.size()>0)
        {
          String phoneNo = holder.contacts.get(holder.selectedIndex).getUserCustomerName().trim();
          String newPhoneNo = "";
          // Keeps only characters that don't trim to nothing, so "12 34 5" becomes "12345".
          for (int i = 0; i < phoneNo.length(); i++) {
            // 去掉空格
            if (phoneNo.substring(i, i + 1).trim().length() > 0) {
              newPhoneNo = newPhoneNo + phoneNo.substring(i, i + 1);
            }
          }
          HttpRequestManager.getInstance().getText(ApiUrls.sendYaoQingXinXiUrl
                  + "UserCustomerName=" + CurrentUser.getInstance().userCustomerName
                  + "&niName=" + URLEncoder.encode(CurrentUser.getInstance().niName)
                  + "&mobilePhone=" + newPhoneNo, new ContactInviteCallback(this));
        }
        break;
      }
    }
  }
}
