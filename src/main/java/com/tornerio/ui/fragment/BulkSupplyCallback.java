/*
 * Handles the reply to a supply submission. A successful reply with return code "1" shows the
 * server's message and closes the activity; a failed request shows a timeout toast.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class BulkSupplyCallback extends ResponseCallback<CommonListBean<?>> {

	final  BulkHGSupplyCommodityFragment fragment;
	
	BulkSupplyCallback(BulkHGSupplyCommodityFragment fragment) {
		this.fragment = fragment;
	}


	public void onSuccess(CommonListBean<?> object) {
		// The attached-activity check comes last, so a detached fragment neither shows a toast nor
		// finishes, and any other reply leaves the screen open.
		if (object != null && object.isIsSuccess() && object.getReturnCode().equals("1") && fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), object.getMessage().toString(), Toast.LENGTH_SHORT).show();
			fragment.getActivity().finish();
		}
	}

	@Override
	public void onError() {
		Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
	}

}
