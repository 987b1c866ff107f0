/*
 * On a successful, non-empty varieties reply, stores the list on the home activity and queues a
 * VarietySaveTask; a failed request is ignored.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.VerietiesItemBean;
import com.tornerio.utils.ResponseCallback;

class HomeVerietiesCallback extends ResponseCallback<VerietiesItemBean> {
	final  HomeActivity homeActivity;
	
	HomeVerietiesCallback(HomeActivity activity) {
		 this.homeActivity = activity;
	}

	 
	@Override
	public void onError() {
	}

	@Override
	public void onSuccess(VerietiesItemBean object) {
		if (object != null && object.isIsSuccess() && object.getTypes() != null
				&& object.getTypes().getDataList() != null && object.getTypes().getDataList().size() > 0) {

			// The list reference is replaced rather than appended to, so only the latest reply is
			// kept.
			homeActivity.varietiesList = object.getTypes().getDataList();
			homeActivity.executor.submit(new VarietySaveTask(this));
		}
	}

}
