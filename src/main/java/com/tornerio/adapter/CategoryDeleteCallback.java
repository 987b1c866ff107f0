package com.tornerio.adapter;

import android.content.Context;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

/**
 * Result handler for the category delete request.
 */
class CategoryDeleteCallback extends ResponseCallback<CommonResponse>{

     final ProductCategoryAdapter adapter;

     CategoryDeleteCallback(ProductCategoryAdapter adapter) {
          this.adapter = adapter;
    }

    @Override
	public void onSuccess(CommonResponse data) {
		// The delete dialog is dismissed on every response, whether it succeeds or fails.
		adapter.dismissDialog();
		// Only ReturnCode "1" counts as success, and only then is message
		// RESULT_DELETE_PRODUCT_CATEGORY posted to the adapter's handler. A null response is
		// reported as a failure.
		if (data != null && "1".equals(data.ReturnCode)) {
			adapter.handler.sendEmptyMessage(HandlerConstant.RESULT_DELETE_PRODUCT_CATEGORY);
			Toast.makeText(adapter.context, "删除该商品分类成功", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(adapter.context, "删除该商品分类失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * On error the delete dialog is dismissed and the failure is reported.
	 */
	@Override
	public void onError() {
		adapter.dismissDialog();
		Toast.makeText(adapter.context, "删除该商品分类失败", Toast.LENGTH_SHORT).show();
	}
}
