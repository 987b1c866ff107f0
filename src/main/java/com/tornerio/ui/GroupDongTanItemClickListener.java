/*
 * Opens GroupDongTaiActivity for the tapped group-space row, passing its info ID under "infoID".
 * The row item is cast straight to GroupInfosBean, so the list's adapter must return those beans
 * from getItemAtPosition.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.response.GroupSpaceResponse;

class GroupDongTanItemClickListener implements AdapterView.OnItemClickListener {
    final GroupDongTanListAvtivity activity;

    GroupDongTanItemClickListener(GroupDongTanListAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GroupSpaceResponse.GroupInfosBean infosBean = (GroupSpaceResponse.GroupInfosBean) adapterView.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(activity, GroupDongTaiActivity.class);
        intent.putExtra("infoID", infosBean.getInfoId());
        activity.startActivity(intent);
    }
}
