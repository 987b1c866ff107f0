/*
 * Handles one page of company jobs for CompanyJobActivity. A non-empty job list is appended to
 * activity.jobs and the adapter is refreshed. An empty first page shows an empty-state message and
 * stops there. Every other path tells recyclerView.onDataLoaded the current pageIndex. On an
 * error, a page above 1 is first stepped back by one.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CompanyJobBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CompanyJobCallback extends ResponseCallback<CompanyJobBean> {
    private final CompanyJobActivity activity;

    CompanyJobCallback(CompanyJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CompanyJobBean companyJobBean) {
        if (null != companyJobBean && companyJobBean.isIsSuccess() && null != companyJobBean.getTypes()
                && companyJobBean.getTypes().getJobs() != null && companyJobBean.getTypes().getJobs().size() > 0) {
            activity.jobs.addAll(companyJobBean.getTypes().getJobs());
            activity.adapter.notifyDataSetChanged();
        } else {
            // An empty page after the first adds nothing and falls through to onDataLoaded.
            if(activity.pageIndex == 1) {
                activity.showEmpty("暂无企业招聘");
                return;
            }
        }
        activity.recyclerView.onDataLoaded(activity.pageIndex);
    }

    @Override
    public void onError() {
        Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // On page 1 nothing is undone. For example, a failure on page 3 sets pageIndex to 2 before
        // reporting it to the list.
        if(activity.pageIndex > 1) {
            activity.pageIndex--;
            activity.recyclerView.onDataLoaded(activity.pageIndex);
        }
    }
}
