/*
 * Handles one page of the programme list reply for ElectronicsProgrammeActivtity, working directly
 * on the activity's page number, list, adapter, recycler and empty view. A reply that succeeded
 * with a non-empty data list replaces the list on page 1 and extends it on later pages. Any other
 * reply still tells the recycler the page loaded and, on page 1 only, shows the empty view. On an
 * error a toast shows, the page number is stepped back when above 1, and the recycler is told
 * loading ended.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ElectronicsProgrammePageCallback extends ResponseCallback<CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>>> {
    final ElectronicsProgrammeActivtity activity;

    ElectronicsProgrammePageCallback(ElectronicsProgrammeActivtity electronicsProgrammeActivtity) {
        activity = electronicsProgrammeActivtity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>> commonListBean) {
        if (commonListBean!=null && commonListBean.isIsSuccess() &&
                commonListBean.getTypes()!=null && commonListBean.getTypes().getDataList()!=null &&
                commonListBean.getTypes().getDataList().size()>0){
            // Page 1 is a fresh load, so the old rows are dropped before the new ones are added.
            if (activity.page == 1) {
                activity.programList.clear();
            }
            activity.programList.addAll(commonListBean.getTypes().getDataList());
            if (activity.programList.size() > 0) {
                activity.adapter.notifyDataSetChanged();
                activity.recycler.onDataLoaded(activity.page);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.recycler.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.recycler.setVisibility(View.GONE);
            }
            // Only a fresh load jumps back to the top; later pages keep the scroll position.
            if (activity.page == 1) {
                activity.recycler.getLayoutManager().scrollToPosition(0);
            }
        }else{
            activity.recycler.onDataLoaded(activity.page);
            if (activity.page == 1) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.recycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // Page 1 is never stepped back; with page 3 failing, the number becomes 2.
        if (activity.page > 1) {
            activity.page--;
        }
        activity.recycler.onLoadComplete();
    }
}
