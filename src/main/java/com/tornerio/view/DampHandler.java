/*
 * Shrinks DampView's bottom view to fullHeight minus the offset in arg1; with fullHeight 400 and
 * offset 100 it becomes 300.
 */
package com.tornerio.view;

import android.os.Handler;
import android.os.Message;

class DampHandler extends Handler {
	
	final DampView dampView;
	
	DampHandler(DampView dampView) {
		this.dampView = dampView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int offset = msg.arg1;
		
		dampView.bottomView.getLayoutParams().height = dampView.fullHeight - offset;
		dampView.bottomView.requestLayout();
	}
	
}
