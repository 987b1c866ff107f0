/*
 * On a successful, non-empty manufacturer reply, adds the items to the home activity's
 * manufacturer list and queues HomeManuesSaveTask to save that whole list.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.HGManuesBean;
import com.tornerio.utils.ResponseCallback;

class HomeManuesCallback extends ResponseCallback<CommonListBean<CommonTypeBean<HGManuesBean>>> {
	final  HomeActivity homeActivity;
	
	HomeManuesCallback(HomeActivity activity) {
		 this.homeActivity = activity;
	}

	 
	/**
	 * A failed request is ignored.
	 */
	@Override
	public void onError() {
	}

	@Override
	public void onSuccess(CommonListBean<CommonTypeBean<HGManuesBean>> object) {
		if (object != null && object.isIsSuccess() && object.getTypes() != null
				&& object.getTypes().getDataList() != null && object.getTypes().getDataList().size() > 0) {

			// Items are appended, not replaced, so repeated replies build up and each save writes
			// everything collected so far.
			homeActivity.hgManufactureList.addAll(object.getTypes().getDataList());
			homeActivity.executor.submit(new HomeManuesSaveTask(this));
		}
	}

}
