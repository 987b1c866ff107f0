/*
 * Message handler driving the two-level industry picker in MyMultiActivity. Message 9002 starts
 * loading the top-level list through userService, with the activity's mHandler as the target. 9001
 * delivers a top-level list and calls loadSubIndustry, 9003 delivers a sub list, and
 * CONNECT_TIME_OUT shows a timeout toast. All lists arrive in msg.obj and are stored on the
 * activity for the adapters and the click listener.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.BigIndustryAdapter;
import com.tornerio.adapter.MidIndustryAdapter;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

class MyMultiHandler extends Handler {
    final MyMultiActivity activity;

    MyMultiHandler(MyMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 9001:// 加载行业
                // The dialog is closed only while the activity is not finishing.
                if (!activity.isFinishing() && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }

                // The list arrives in midIndustries but fills bigIndustryList, the backing list of
                // the left column's BigIndustryAdapter. An empty or null reply leaves the old list
                // and adapter in place.
                activity.midIndustries = (ArrayList<Map<String, String>>) msg.obj;
                if(activity.midIndustries != null && activity.midIndustries.size() > 0) {
                    if (activity.bigIndustryList != null) {
                        activity.bigIndustryList.clear();
                    }
                    activity.bigIndustryList.addAll(activity.midIndustries);

                    // A fresh adapter is built on each delivery, and loadSubIndustry is called
                    // only after the left column has data.
                    activity.bigAdapter = new BigIndustryAdapter(activity.mContext, activity.bigIndustryList);
                    activity.bigListView.setAdapter(activity.bigAdapter);
                    activity.loadSubIndustry();
                }

                break;
            case 9002: // 获取大类

                // The loading dialog is shown only when no top-level industries are held yet, so a
                // reload over existing data shows no dialog.
                if (activity.bigIndustries == null || activity.bigIndustries.size() == 0) {
                    activity.loadingDialog.show();
                }
                String midUrl = ApiUrls.bigIndustryUrl;
                activity.userService.loadIndustry(midUrl, activity.mHandler);

                break;
            case 9003:
                Logger.info("yyc", "syzx=========" + activity.syzxFlag);
                // In "SYZX" mode only one level is shown, so the sub list stays hidden and the
                // delivered data is not stored.
                if ("SYZX".equals(activity.syzxFlag)) {
                    activity.subListView.setVisibility(View.GONE);
                    activity.bigListView.setVisibility(View.VISIBLE);
                } else {
                    activity.bigListView.setVisibility(View.VISIBLE);
                    activity.subListView.setVisibility(View.VISIBLE);
                    activity.smallIndustries = (ArrayList<Map<String, String>>) msg.obj;

                    activity.subAdapter = new MidIndustryAdapter(activity.mContext, activity.smallIndustries);
                    activity.subListView.setAdapter(activity.subAdapter);

                    // Finds the row whose MidIndustryId matches smallIndustryId; if several match,
                    // the last one wins.
                    if (activity.smallIndustryId != null && activity.smallIndustries != null && activity.smallIndustries.size() > 0) {
                        for (int i = 0; i < activity.smallIndustries.size(); i++) {
                            if (activity.smallIndustryId.equals(activity.smallIndustries.get(i).get("MidIndustryId"))) {
                                activity.selectedSubIndex = i;
                            }
                        }
                    }
                    // selectedSubIndex keeps its previous value when nothing matches.
                    // MyMultiItemClickListener resets it to -1 on each left tap, and -1 leaves the
                    // sub column without a highlight.
                    if (activity.selectedSubIndex != -1) {
                        activity.subAdapter.setSelectedPosition(activity.selectedSubIndex);
                        activity.subAdapter.notifyDataSetInvalidated();
                    }
                }

                break;

            case HandlerConstant.CONNECT_TIME_OUT:
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
