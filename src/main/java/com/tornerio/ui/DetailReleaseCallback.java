/*
 * Handles the release-list response for DetailRelaseActivity: it reveals the title header, fills
 * or extends the activity's dataList by page, refreshes the list and ends the pull-to-load state.
 */
package com.tornerio.ui;

import android.util.Log;
import android.view.View;

import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.lang.reflect.Type;

class DetailReleaseCallback extends ResponseCallback<CompanyReleaseBean> {
    final DetailRelaseActivity activity;

    DetailReleaseCallback(DetailRelaseActivity aActivity, Type aType) {
        super(aType);
        activity = aActivity;
    }

    @Override
    public void onSuccess(CompanyReleaseBean bean) {

        // The header is shown before the null check, so it appears even when the bean is null.
        activity.findViewById(R.id.title_top_header).setVisibility(View.VISIBLE);
        if(bean==null){
            return;
        }
        // With no types payload the loading state ends and the list stays as it was.
        if (bean.getTypes() == null) {
            activity.pullDownView.notifyLoadFinish();
            return;
        }
        // Page 1 replaces the list; later pages are appended to it.
        if (activity.pageIndex == 1) {
            activity.dataList.clear();
        }
        activity.dataList.addAll(bean.getTypes().getDataList());
        activity.refreshList();
        Log.d("release", bean.toString());
        activity.pullDownView.notifyLoadFinish();

        // An empty page hides the footer, which stops further load-more.
        if (bean.getTypes().getDataList().size() == 0) {
            activity.pullDownView.hideFooter();
        }

    }

    @Override
    public void onError() {

    }
}
