/*
 * Receives the product category list for the home fragment. A successful, non-empty list is stored
 * on the fragment and saved by submitting a CategorySaveTask to the fragment's executor, so the
 * save runs off the calling thread. Failed or empty replies and errors change nothing.
 */
package com.tornerio.ui;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.NewCategoryBean;
import com.tornerio.utils.ResponseCallback;

class HomeProductCallback extends ResponseCallback<CommonListBean<CommonTypeBean<NewCategoryBean>>> {
	final HomeFindProductFragment fragment;

	HomeProductCallback(HomeFindProductFragment homeFindProductFragment) {
		this.fragment = homeFindProductFragment;
	}

	@Override
	public void onSuccess(CommonListBean<CommonTypeBean<NewCategoryBean>> bean) {
		if (null != bean && bean.isIsSuccess()) {
			if (null != bean.getTypes() && null != bean.getTypes().getDataList() && bean.getTypes().getDataList().size() > 0) {
				fragment.categoryList = bean.getTypes().getDataList();
				fragment.executor.submit(new CategorySaveTask(HomeProductCallback.this));
			}
		}
	}

	@Override
	public void onError() {

	}
}
