/*
 * On a successful, non-empty product reply, adds the items to the home activity's product list and
 * queues HomeProductSaveTask to save that whole list.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.HGProductBean;
import com.tornerio.utils.ResponseCallback;

class HomeProductCallback extends ResponseCallback<CommonListBean<CommonTypeBean<HGProductBean>>> {
	final  HomeActivity homeActivity;
	
	HomeProductCallback(HomeActivity activity) {
		 this.homeActivity = activity;
	}

	 
	/**
	 * A failed request is ignored.
	 */
	@Override
	public void onError() {
	}

	@Override
	public void onSuccess(CommonListBean<CommonTypeBean<HGProductBean>> object) {
		if (object != null && object.isIsSuccess() && object.getTypes() != null
				&& object.getTypes().getDataList() != null && object.getTypes().getDataList().size() > 0) {

			// Items are appended, not replaced, so repeated replies build up and each save writes
			// everything collected so far.
			homeActivity.hgProductList.addAll(object.getTypes().getDataList());
			homeActivity.executor.submit(new HomeProductSaveTask(this));
		}
	}

}
