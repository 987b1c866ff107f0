/*
 * Dispatches messages for the friend list share screen by their what value. Value 1011 replaces
 * the contents of groupItems with the message's list. Value 1012 requests up to 100 of the current
 * user's groups, and value 3002 loads other collect info. Value 10111 completes the share
 * according to shareType, and other values are ignored.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;

import java.util.ArrayList;

class ShareListHandler extends Handler {
    final MyFridendListOfShareActivity activity;

    ShareListHandler(MyFridendListOfShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 1011:
                if(this.activity.groupItems != null) {
                    this.activity.groupItems.clear();
                }

                // Expects msg.obj to be a list. Its elements replace the old contents, and the
                // adapter is notified afterwards so the list redraws once.
                this.activity.groupItems.addAll((ArrayList) msg.obj);
                this.activity.groupAdapter.notifyDataSetChanged();
                break;
            case 1012:
                // The reply goes to the activity's handler, and the URL asks for page 1 with a
                // page size of 100.
                DataService.getInstance().fetchAccounts(ApiUrls.groupListFromUserCustomerIdUrl + CurrentUser.getInstance().userCustomerId + "&page=1&pageSize=100", this.activity.handler);
                break;
            case 3002:
                this.activity.loadOtherCollectInfo();
                break;
            case 10111:
                // Share type 1 hands resultIntent back with RESULT_OK and closes. Type 2 forwards
                // the chat message, types 3 and 5 call sendProductShare, types 4 and 8 call
                // sendFavoriteShare, type 6 calls sendInfoShare, and any other type does nothing.
                if("1".equals(this.activity.shareType)) {
                    this.activity.setResult(Activity.RESULT_OK, this.activity.resultIntent);
                    this.activity.finish();
                } else if(this.activity.shareType.equals("2")) {
                    // For message types 3, 1, 16, 17 and 20 whose content contains "user", the
                    // content is replaced by that JSON's content field before forwarding.
                    if((this.activity.message.type.equals("3") || this.activity.message.type.equals("1") || this.activity.message.type.equals("16") || this.activity.message.type.equals("17") || this.activity.message.type.equals("20")) && this.activity.message.content.contains("user")) {
                        this.activity.message.content = JSON.parseObject(this.activity.message.content).getString("content");
                    }

                    this.activity.sendForwardedMessage(this.activity.receiver, this.activity.receiverHeadImg, this.activity.receiverNiName, this.activity.receiverCustomerId);
                } else if(!this.activity.shareType.equals("3") && !this.activity.shareType.equals("5")) {
                    if(!this.activity.shareType.equals("4") && !this.activity.shareType.equals("8")) {
                        if(this.activity.shareType.equals("6")) {
                            this.activity.sendInfoShare(this.activity.receiver, this.activity.receiverHeadImg, this.activity.receiverNiName, this.activity.receiverCustomerId);
                        }
                    } else {
                        // A String in msg.obj replaces pendingContent before sending, otherwise
                        // the earlier pendingContent is used.
                        if(msg.obj != null && msg.obj instanceof String) {
                            this.activity.pendingContent = (String) msg.obj;
                        }

                        // Without a network connection nothing is sent, and only a toast is shown.
                        if(CommonUtils.isNetworkAvailable(this.activity)) {
                            this.activity.sendFavoriteShare();
                        } else {
                            Toast.makeText(this.activity, R.string.text38, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    this.activity.sendProductShare(this.activity.receiver, this.activity.receiverHeadImg, this.activity.receiverNiName, this.activity.receiverCustomerId);
                }
        }

    }
}
