/*
 * Opens GroupMessageActivity for the tapped group, reading the group's fields from the row's map
 * and passing them on as string extras.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.Logger;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

class GroupBusinessItemClickListener implements AdapterView.OnItemClickListener {
    final GroupBusiness business;

    GroupBusinessItemClickListener(GroupBusiness business) {
        this.business = business;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Each row item is a Map keyed by server field names. A null item is logged and ignored,
        // so no screen opens.
        Map map = (Map) parent.getItemAtPosition(position);
        if(map == null){
            Logger.e("yyc","GroupBusiness map is null");
            return ;
        }
        // The group id is stored on GroupBusiness, and message 40001 is sent to its handler before
        // the chat screen starts.
        business.cachedUserKey = (String) map.get("GroupID");
        business.mHandler.sendEmptyMessage(40001);
        Intent intent = new Intent(business, GroupMessageActivity.class);
        intent.putExtra("GroupID", (String) map.get("GroupID"));
        intent.putExtra("GroupName", (String) map.get("GroupName"));
        intent.putExtra("GroupLogo", (String) map.get("GroupLogo"));
        intent.putExtra("UserType", (String) map.get(("UserType")));
        // GroupImageUrl is added only when it is non-empty, so for an empty value the receiving
        // screen gets no such extra at all.
        if (!StringUtils.isEmpty(map.get("GroupImageUrl"))) {
            intent.putExtra("GroupImageUrl", (String) map.get("GroupImageUrl"));
        }
        // Request code 3 marks this screen's result when it returns to GroupBusiness.
        business.startActivityForResult(intent, 3);
    }
}
