/*
 * Response handler that copies a non-empty product list out of a successful reply and hands it to
 * the bulk fragment's executor. The executor then saves the list to the product database away from
 * the calling thread.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.HGProductBean;
import com.tornerio.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class BulkHGProductCallback extends ResponseCallback<CommonListBean<CommonTypeBean<HGProductBean>>> {

	final  BulkHGReleaseCaigouFragment bulkFragment;
	
	BulkHGProductCallback(BulkHGReleaseCaigouFragment fragment) {
		this.bulkFragment = fragment;
	}


	@Override
	public void onSuccess(CommonListBean<CommonTypeBean<HGProductBean>> object) {
		if (object != null && object.isIsSuccess() &&  object.getTypes() != null
				&& object.getTypes().getDataList() != null &&  object.getTypes().getDataList().size() > 0) {


			// The items are copied into a new list, so the save task holds its own list rather
			// than the reply's.
			List  temp = new ArrayList();
			temp.addAll(object.getTypes().getDataList());
			bulkFragment.executor.submit(new HGProductSaveTask(this,temp));
			
		}
	}

	/**
	 * A failed request is ignored: nothing is saved and nothing is shown.
	 */
	@Override
	public void onError() {
	}

}
