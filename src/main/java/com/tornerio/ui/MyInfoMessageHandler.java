/*
 * Drives the three-level industry picker of the multi-info activity from message codes. 9001
 * installs the big industry list, and 9002 asks the user service to load the commercial-area
 * industries. 9003 installs the middle list and may switch to it. 9004 installs the small list: it
 * switches to that list when it has entries, and when it is empty it clears the small choice and
 * may forward to Public_Activity. 8901 and the connection timeout only show toasts. Each switch
 * sets one open flag and shows only that level's bar.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.IndustryListAdapter;
import com.tornerio.adapter.IndustryNameAdapter;
import com.tornerio.adapter.SubIndustryAdapter;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

class MyInfoMessageHandler extends Handler {

    final MyInfoMultiActivity activity;

    MyInfoMessageHandler(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 8901:
                Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                Toast.makeText(activity, R.string.connect_timeout_text,
                        Toast.LENGTH_SHORT).show();
                break;

            case 9001:

                // The cast checks only that msg.obj is an ArrayList; the Map element types are not
                // checked. msg.obj must not be null, since size() is called on it next.
                activity.bigIndustryList = (ArrayList<Map<String, String>>) msg.obj;
                Logger.info("nora", "=mlist=>>" + activity.bigIndustryList.size());
                // A new adapter is built per message rather than updating the old one, so the list
                // shows exactly this message's entries.
                activity.bigAdapter = new IndustryNameAdapter(activity.mContext, activity.bigIndustryList);
                activity.bigListView.setAdapter(activity.bigAdapter);
                activity.bigAdapter.notifyDataSetInvalidated();


                break;

            case 9002:

                String comUrl = ApiUrls.COMMERCIAL_AREA_URL;
                // 9002 fetches nothing itself. It hands the commercial-area URL and the activity's
                // handler to userService.loadIndustry.
                activity.userService.loadIndustry(comUrl,activity.handler);

                break;

            case 9003:
                activity.midIndustryList = (ArrayList<Map<String, String>>) msg.obj;
                int midSize = activity.midIndustryList.size();
                activity.midAdapter = new SubIndustryAdapter(activity.mContext, activity.midIndustryList);
                activity.midListView.setAdapter(activity.midAdapter);
                activity.midAdapter.notifyDataSetInvalidated();
                // Switches to the middle-level view only when the list has entries and
                // bigIndustryOpen is set (the big list is open, or MyInfoMultiClickListener asked for
                // the list); it is cleared so a repeat message does not switch again.
                if (activity.midIndustryList.size() > 0 && activity.bigIndustryOpen) {
                    activity.smallIndustryOpen = false;
                    activity.bigIndustryOpen = false;
                    activity.midIndustryOpen = true;
                    activity.bigIndustryBar.setVisibility(View.GONE);
                    activity.midIndustryBar.setVisibility(View.VISIBLE);
                    activity.smallIndustryBar.setVisibility(View.GONE);
                }
                break;
            case 9004:

                // Clearing empties the previous list object itself, not just the field, before the
                // field is pointed at the new list.
                if (activity.smallIndustryList != null && activity.smallIndustryList.size() > 0) {
                    activity.smallIndustryList.clear();
                }

                activity.smallIndustryList = (ArrayList<Map<String, String>>) msg.obj;

                if (activity.smallIndustryList != null && activity.smallIndustryList.size() > 0) {

                    String industryNam = activity.smallIndustryList.get(0).get("SmallIndustryName");

                    if (industryNam.contains("(")) {

                        industryNam = industryNam.substring(0, industryNam.indexOf("("));

                    }

                } else {

                    // noSmallIndustry marks that the chosen middle industry has no subdivisions.
                    // smallIndustryId and pendingValue are emptied so no earlier small choice
                    // remains.
                    activity.noSmallIndustry = true;

                    activity.smallIndustryTv.setText("没有细分行业");
                    activity.smallIndustryId = "";
                    activity.pendingValue = "";
                    activity.smallIndustryBar.setVisibility(View.GONE);
                    // Only a caller started with fromPublic "yes" is sent on to Public_Activity.
                    // It carries the big and middle choices, with empty small-industry id and
                    // name.
                    if (activity.fromPublic != null && "yes".equals(activity.fromPublic)) {
                        Intent intent = new Intent(activity, Public_Activity.class);
                        intent.putExtra("BigIndustryId", activity.bigIndustryId);
                        intent.putExtra("BigIndustryName", activity.midIndustryIdValue);
                        intent.putExtra("SubIndustryId", activity.midIndustryId);
                        intent.putExtra("MidIndustryName", activity.industryIdExtra);
                        intent.putExtra("smallIndustryId", activity.smallIndustryId);
                        intent.putExtra("SmallIndustryName", activity.pendingValue);
                        activity.startActivity(intent);
                    }
                }

                // A null msg.obj is treated as an empty list, since the else branch above
                // does not return.
                if (activity.smallIndustryList == null) {
                    activity.smallIndustryList = new ArrayList<Map<String, String>>();
                }
                Logger.info("nora", "==size()==>>>>" + activity.smallIndustryList.size());
                activity.smallAdapter = new IndustryListAdapter(activity.mContext, activity.smallIndustryList);
                activity.smallListView.setAdapter(activity.smallAdapter);
                activity.smallAdapter.notifyDataSetInvalidated();

                // The small-industry layout is shown only when there is data; smallIndustryOpen
                // marks that level as the current one.
                if (activity.smallIndustryList.size() > 0) {
                    activity.smallIndustryOpen = true;
                    activity.bigIndustryOpen = false;
                    activity.midIndustryOpen = false;
                    activity.bigIndustryBar.setVisibility(View.GONE);
                    activity.midIndustryBar.setVisibility(View.GONE);
                    activity.smallIndustryBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
