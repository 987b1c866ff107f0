/*
 * Passes messages posted to this handler on to BusinessFragment, on the looper of the thread that
 * created the handler. Codes 0, 10 and 3002 each call one fragment reload method. Code 111 builds
 * a new group from a string array and refreshes the group list. Any other code does nothing.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.bean.Group;

class BusinessHandler extends Handler {
    private final BusinessFragment fragment;

    BusinessHandler(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    // handler更新
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                fragment.loadContacts();
                break;
            case 10:
                fragment.refreshRecentMessages();
                break;
            case 111:
                // msg.obj must be a String array of at least three elements; index 0 is not read,
                // index 1 gives the id and index 2 the name.
                String[] info = (String[]) msg.obj;
                fragment.group = new Group();
                fragment.group.groupid = info[1];
                fragment.group.groupname = info[2];
                // The logo at index 3 is optional; a three-element array sets the logo to an empty
                // string.
                if (info.length > 3) {
                    fragment.group.grouplogo = info[3];
                } else {
                    fragment.group.grouplogo = "";
                }
                fragment.groupAdapter.notifyDataSetChanged();
                break;
            case 3002:
                fragment.loadFriendInfo();
                break;

        }
    }
}
