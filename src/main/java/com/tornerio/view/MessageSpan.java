/*
 * Clickable span for one entry of CustomTextView's itemList. A tap marks the view expanded and, if
 * a handler exists, sends message 60000 carrying the item at this index. Unlike CommentSpan, it
 * leaves showAll unchanged.
 */
package com.tornerio.view;

import android.graphics.Color;
import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class MessageSpan extends ClickableSpan {

	final int index;
	final CustomTextView textView;
	
	MessageSpan(CustomTextView textView, int index) {
		this.textView = textView;
		this.index = index;
	}
	
	
	@Override
	public void onClick(View widget) {
		textView.expanded=true;
		Message msg=null;
		if(textView.handler!=null) {
			 msg = textView.handler.obtainMessage(
					60000);
			msg.obj=textView.itemList.get(index);
			msg.sendToTarget();
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(Color.parseColor("#5477a7"));
		ds.setUnderlineText(false);
		ds.clearShadowLayer();
	}
}
