/*
 * Opens GroupTuiJianIndustry for a tapped group. It copies seven string fields from the row map
 * into extras: the group id, name and number, the QunZhuUserCustomerId value, and the big, mid and
 * small industry ids.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.Map;

class GroupTuiJianItemClickListener implements AdapterView.OnItemClickListener {
    final GroupBusiness business;

    GroupTuiJianItemClickListener(GroupBusiness business) {
        this.business = business;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Map map = (Map) parent.getItemAtPosition(position);
        Intent intent = new Intent(business, GroupTuiJianIndustry.class);
        // The network check comes before any field is read. Without a connection, the prepared
        // intent is dropped and the connect_timeout_text string is shown instead.
        if(CommonUtils.isNetworkAvailable(business)) {
            intent.putExtra("GroupID", (String) map.get("GroupID"));
            intent.putExtra("GroupName", (String) map.get("GroupName"));
            intent.putExtra("GroupNo", (String) map.get("GroupNo"));
            intent.putExtra("QunZhuUserCustomerId", (String) map.get("QunZhuUserCustomerId"));
            intent.putExtra("BigIndustryId", (String) map.get("BigIndustryId"));
            intent.putExtra("MidIndustryId", (String) map.get("MidIndustryId"));
            intent.putExtra("SmallIndustryId", (String) map.get("SmallIndustryId"));
            business.startActivity(intent);
        }else{
            Toast.makeText(business, R.string.connect_timeout_text,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
