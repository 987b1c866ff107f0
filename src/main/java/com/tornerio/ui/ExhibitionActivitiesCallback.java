/*
 * Applies one page of exhibition data to the activity's pull-down list. On the first page it
 * replaces the list and turns the first one or two items into list headers, which are removed from
 * the adapter data. It switches between the list and an empty layout and ends the loading state.
 * On error it steps pageIndex back and shows a timeout toast.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.ZHBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ExhibitionActivitiesCallback extends ResponseCallback<ZHBean> {
    final ExhibitionActivitiesActivity activity;

    ExhibitionActivitiesCallback(ExhibitionActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ZHBean response) {
        // A failed or empty response ends loading. Only on the first page does it swap the list
        // for the empty layout, so later pages keep rows already shown.
        if (response == null || !response.isIsSuccess() || response.getTypes() == null || response.getTypes().getDataList().size() <= 0) {
            this.activity.pullDownView.notifyLoadFinish();
            if (this.activity.pageIndex == 1) {
                this.activity.pullDownView.setVisibility(View.GONE);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Page 1 replaces the old rows, and later pages append.
            if (this.activity.pageIndex == 1) {
                this.activity.dataList.clear();
            }
            this.activity.dataList.addAll(response.getTypes().getDataList());
            // Counted before headers are removed. If page 1 returns 2 items, both become headers
            // and dataList ends empty, yet allDataNum is 2, so the list stays visible.
            int allDataNum = this.activity.dataList.size();
            // Index 1 is removed before index 0 so the second removal still hits the original
            // first item.
            if (this.activity.dataList.size() > 1 && this.activity.pageIndex == 1) {
                this.activity.headerViewFirst = this.activity.createItemView(this.activity.dataList.get(0), false);
                this.activity.headerViewSecond = this.activity.createItemView(this.activity.dataList.get(1), true);
                this.activity.pullDownView.getListView().addHeaderView(this.activity.headerViewFirst);
                this.activity.pullDownView.getListView().addHeaderView(this.activity.headerViewSecond);
                this.activity.dataList.remove(1);
                this.activity.dataList.remove(0);
            } else if (this.activity.dataList.size() > 0 && this.activity.pageIndex == 1) {
                this.activity.headerViewFirst = this.activity.createItemView(this.activity.dataList.get(0), false);
                this.activity.pullDownView.getListView().addHeaderView(this.activity.headerViewFirst);
                this.activity.dataList.remove(0);
            }
            if (allDataNum != 0) {
                this.activity.pullDownView.setVisibility(View.VISIBLE);
                this.activity.emptyLayout.setVisibility(View.GONE);
                this.activity.adapter.notifyDataSetChanged();
                this.activity.pullDownView.notifyLoadFinish();
            } else {
                this.activity.pullDownView.setVisibility(View.GONE);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs for both success and failure whenever pageIndex is 1.
        if (this.activity.pageIndex == 1) {
            this.activity.pullDownView.getListView().setSelection(0);
        }
    }

    @Override
    public void onError() {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        // Undoes the page increment so a retry asks for the same page. Page 1 is never lowered.
        if (this.activity.pageIndex > 1) {
            this.activity.pageIndex--;
        }
        this.activity.pullDownView.notifyLoadFinish();
        Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
