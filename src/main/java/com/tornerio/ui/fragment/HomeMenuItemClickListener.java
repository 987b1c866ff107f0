/*
 * Sends taps on the four home menu entries to their target screens by building one Intent per
 * position and starting it from HomeActivity. Positions 0 and 3 are guarded against repeated taps
 * by CommonUtils.isClickAllowed, and any other position returns without starting anything.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.SearchAllTypeContantsActivity;
import com.tornerio.ui.SearchByCompanyOrProductOrContasctsActivity;
import com.tornerio.ui.SelectBottomItemIndustryActivity;
import com.tornerio.ui.SoleFinancialActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

class HomeMenuItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;
    HomeMenuItemClickListener(HomeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        switch (i) {
            case 0:
                if(!CommonUtils.isClickAllowed()){//添加防重复点击事件
                    return;
                }
                intent.setClass(activity.getActivity(), SelectBottomItemIndustryActivity.class);
                intent.putExtra("name", TextUtils.isEmpty(CurrentUser.getInstance().bigIndustryName) ? "" : CurrentUser.getInstance().bigIndustryName);

                // The industry id comes from CurrentUser first, then from MChatApplication's
                // BigIndustryId, and is -1 when both are empty. Either string must be numeric
                // because Integer.parseInt reads it; for example, "12" becomes 12.
                int IndustryId = -1;
                if (!TextUtils.isEmpty(CurrentUser.getInstance().bigIndustryId)) {
                    String industryId = CurrentUser.getInstance().bigIndustryId;
                    IndustryId = Integer.parseInt(industryId);
                } else {
                    if (StringUtils.isNotEmpty(MChatApplication.getInstance().BigIndustryId)) {
                        String industryId = MChatApplication.getInstance().BigIndustryId;
                        IndustryId = Integer.parseInt(industryId);
                    } else {
                        IndustryId = -1;
                    }
                }
                intent.putExtra("id", IndustryId);

                // Passes the application's stored lot and lat along with the industry name and id.
                intent.putExtra("lot", MChatApplication.getInstance().lot);
                intent.putExtra("lat", MChatApplication.getInstance().lat);
                break;
            case 1:
                intent.setClass(activity.getContext(), SearchByCompanyOrProductOrContasctsActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of
                // the search screen in the task instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("iSearchKey", 1);
                break;
            case 2:
                intent.setClass(activity.getContext(), SearchAllTypeContantsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Unlike position 0, the id is passed as the raw string, and CurrentUser's value
                // is preferred over the application's.
                intent.putExtra("IndustryId", StringUtils.isNotEmpty(CurrentUser.getInstance().bigIndustryId) ? CurrentUser.getInstance().bigIndustryId : MChatApplication.getInstance().BigIndustryId);
                break;
            case 3:
                if(!CommonUtils.isClickAllowed()){//添加防重复点击事件
                    return;
                }
                // A fresh Intent replaces the one created above, since this entry needs no extras.
                intent = new Intent(activity.getActivity(), SoleFinancialActivity.class);
                break;
            default:
                return;
        }
        activity.startActivity(intent);

    }
}
