/*
 * Returns the tapped area from City_ListView_Activity's list to the caller. The row's AreaName and
 * AreaID are shown in locationText and put in an Intent under the same keys. The Intent is set
 * with result code 8888, and the activity finishes.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final City_ListView_Activity activity;

    CityItemClickListener(City_ListView_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map area = (HashMap)parent.getItemAtPosition(position);
        // A null row is logged and ignored, leaving the activity open.
        if(area == null) {
            Logger.e("yyc", "City_ListView_Activity map is null");
            return;
        }

        // Hides the soft keyboard tied to the search field before the screen closes.
        CommonUtils.hideKeyboard(this.activity, this.activity.searchEdit);
        String areaName = ((String)area.get("AreaName"));
        String areaId = ((String)area.get("AreaID"));
        this.activity.locationText.setText(areaName);
        Intent intent = new Intent();
        intent.putExtra("AreaName", areaName);
        intent.putExtra("AreaID", areaId);
        this.activity.setResult(8888, intent);
        this.activity.finish();
    }
}
