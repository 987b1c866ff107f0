/*
 * Handles a long press on a moments item. It sends message 131 with the item's XiangPianQiangID to
 * the view's handler, sets the view's type to "12" and opens its options dialog with the copy
 * entry.
 */
package com.tornerio.view;

import android.os.Message;
import android.view.View;

import com.example.ui.R;

/**
 * 长按事件
 */
class MomentsLongClickListener implements View.OnLongClickListener{

	final MomentsDynamicView dynamicView;

	MomentsLongClickListener(MomentsDynamicView view) {
		dynamicView = view;
	}
	
	@Override
	public boolean onLongClick(View v) {
		Message messageObj = new Message();
		messageObj.what = 131;
		messageObj.obj = dynamicView.eventEntity.XiangPianQiangID;
		dynamicView.handler.sendMessage(messageObj);
		
		dynamicView.type="12";
		dynamicView.optionsDialog.show(R.id.copy);
		dynamicView.optionsDialog.show();
		
		// Returning false reports the long press as not consumed.
		return false;
	}

	
}
