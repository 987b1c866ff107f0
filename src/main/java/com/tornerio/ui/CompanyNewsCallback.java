/*
 * Receives one page of company news: a non-empty result is appended to the activity's shared news
 * list and the adapter is refreshed. An empty first page switches to the empty view and skips the
 * load report.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CompanyNewsBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CompanyNewsCallback extends ResponseCallback<CompanyNewsBean> {
	final CompanyNewsActivity activity;

	CompanyNewsCallback(CompanyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CompanyNewsBean companyNewsBean) {
		if (null != companyNewsBean && companyNewsBean.isIsSuccess() && null != companyNewsBean.getTypes() && null != companyNewsBean.getTypes().getNews() && companyNewsBean.getTypes().getNews().size() > 0) {
			activity.news.addAll(companyNewsBean.getTypes().getNews());
			activity.adapter.notifyDataSetChanged();
		} else {
			// An empty later page is not shown as empty; it falls through so the recycler view
			// still learns that the page finished.
			if (activity.page == 1 ) {
				activity.showEmpty("暂无企业新闻");
				return;
			}
		}
		activity.recyclerView.onDataLoaded(activity.page);
	}

	@Override
	public void onError() {
		Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
		// Only later pages roll the counter back before reporting it, e.g. 3 becomes 2, so the
		// failed page is not counted as loaded.
		if(activity.page > 1) {
			activity.page--;
			activity.recyclerView.onDataLoaded(activity.page);
		}
	}
}
