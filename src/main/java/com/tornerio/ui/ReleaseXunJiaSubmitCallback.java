/*
 * Handles the reply to the inquiry post: a non-null result's message is toasted, and the screen
 * closes only when the return code is "1", so any other code leaves the form open for another try.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;

class ReleaseXunJiaSubmitCallback extends ResponseCallback<CommonListBean<?>>{
	final ReleaseXunJiaActivity activity;

	ReleaseXunJiaSubmitCallback(ReleaseXunJiaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CommonListBean result){
		if(result==null){
			return;
		}
		Toast.makeText(activity,""+result.getMessage(),Toast.LENGTH_SHORT).show();
		if(result.getReturnCode().equals("1")){
			activity.finish();
		}
	}

	@Override
	public void onError(){
	}
}
