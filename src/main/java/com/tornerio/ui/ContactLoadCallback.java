/*
 * Handles the contact list response. An error shows a timeout toast. A non-empty result is
 * reordered and bound: each contact takes the name at the same index in AppConfig's items,
 * registered non-friends are moved to the front, and a new PhoneContactAdapter is set on the
 * activity's list.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.adapter.PhoneContactAdapter;
import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class ContactLoadCallback extends ResponseCallback<List<BusinessContactInfo>> {
    final ContactActivity activity;

    ContactLoadCallback(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<BusinessContactInfo> businessContactInfos) {
        // A null or empty response leaves the existing contacts and adapter untouched.
        if (businessContactInfos != null && businessContactInfos.size() > 0) {
            activity.contacts = (ArrayList<BusinessContactInfo>) businessContactInfos;
            ArrayList<BusinessContactInfo> list = new ArrayList<BusinessContactInfo>();
            BusinessContactInfo s = null;
            for (int i = 0; i < activity.contacts.size(); i++) {
                s = activity.contacts.get(i);
                /**
                 * Name 取通讯录列表中相同位置的昵称
                 */
                String name = AppConfig.getInstance().items.get(i).get("name");
                s.setName(name);

                // Registered contacts that are not yet friends are inserted at index 0, so later
                // matches end up ahead of earlier ones. For example, matches at i=2 and then i=5
                // give [5, 2, ...] followed by the others in their original order.
                if ("1".equals(s.getIsReg()) && "0".equals(s.getIsFriend())) {
                    list.add(0, s);
                } else {
                    list.add(s);
                }

            }
            activity.contacts = list;
            activity.contactAdapter = new PhoneContactAdapter(activity, activity.contacts, activity.mHandler);
            activity.contactList.setAdapter(activity.contactAdapter);
        }
    }
}
