/*
 * Receives the brand list response and, when it holds at least one item, submits those items to
 * the fragment's executor as a SaveBrandTask so they are written to the database there.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.BrandItemBean;
import com.tornerio.utils.ResponseCallback;

import java.util.List;

/**
 * 品牌列表请求结果回调
 */
class BrandListCallback extends ResponseCallback<BrandItemBean> {


    final BulkSLReleaseCaigouFragment fragment;
    BrandListCallback (BulkSLReleaseCaigouFragment fragment){
        this.fragment=fragment;
    }

	    @Override
		public void onSuccess(BrandItemBean result) {
	        // A failed flag, missing types, a null list or an empty list returns without saving
	        // anything.
	        if (result == null || ! result.isIsSuccess()
	                || result.getTypes() == null || result.getTypes().getDataList() == null ||
	                result.getTypes().getDataList().size() <= 0) {
	            return;
	        }
	        final List data = result.getTypes().getDataList();
	        //通过线程池存入数据库
	        fragment.executor.submit(new SaveBrandTask(this, data));
		}

		@Override
		public void onError() {
		}

  
}
