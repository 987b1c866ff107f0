/*
 * Clickable span over one keyed part of a CustomTextView_PingLun. A tap marks the view as fully
 * shown and expanded. Then, if the view has a handler, the tap sends message 60000 carrying
 * emojiMap's value for this span's key.
 */
package com.tornerio.view;

import android.graphics.Color;
import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class CommentSpan extends ClickableSpan {

	final String key;
	final CustomTextView_PingLun textView;
	
	CommentSpan(CustomTextView_PingLun textView, String k) {
		this.textView = textView;
		this.key = k;
	}
	
	
	@Override
	public void onClick(View widget) {
		textView.showAll = true;       
		textView.expanded=true;
		
		Message msg = null;
		if(textView.handler != null) {
			msg = textView.handler.obtainMessage(60000);
			msg.obj = textView.emojiMap.get(key);
			msg.sendToTarget();
		}
		
	}

	/**
	 * The link is drawn in a fixed color, with no underline and no shadow.
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(Color.parseColor("#5477a7"));
		ds.setUnderlineText(false);
		ds.clearShadowLayer();
	}
}
