/*
 * On a successful, non-empty brand reply, stores the list on the home activity and queues a
 * BrandSaveTask, which reads that field later to save it.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.BrandItemBean;
import com.tornerio.utils.ResponseCallback;

class HomeBrandCallback extends ResponseCallback<BrandItemBean> {
	final  HomeActivity homeActivity;
	
	 HomeBrandCallback(HomeActivity activity) {
		 this.homeActivity = activity;
	}

	 
	/**
	 * A failed request is ignored.
	 */
	@Override
	public void onError() {
	}

	@Override
	public void onSuccess(BrandItemBean object) {
		if (object != null && object.isIsSuccess() && object.getTypes() != null
				&& object.getTypes().getDataList() != null && object.getTypes().getDataList().size() > 0) {

			// The list reference is replaced rather than appended to, so only the latest reply is
			// kept.
			homeActivity.brandList = object.getTypes().getDataList();
			homeActivity.executor.submit(new BrandSaveTask(this));
		}
	}

}
