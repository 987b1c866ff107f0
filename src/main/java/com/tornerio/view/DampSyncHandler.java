/*
 * Sets both the top and bottom view heights to fullHeight minus arg1, as DampHandler does, but
 * requests layout only on the bottom view.
 */
package com.tornerio.view;

import android.os.Handler;
import android.os.Message;

class DampSyncHandler extends Handler {
	
	final DampView dampView;
	
	DampSyncHandler(DampView dampView) {
		this.dampView = dampView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int offset = msg.arg1;
		
		dampView.topView.getLayoutParams().height = dampView.fullHeight - offset;
		dampView.bottomView.getLayoutParams().height = dampView.fullHeight - offset;
		dampView.bottomView.requestLayout();
	}
	
}
