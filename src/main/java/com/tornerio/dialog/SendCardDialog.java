/*
 * Shows a send-card confirmation whose text depends on type. Type 100 shows the left string, cut
 * to eight characters plus an ellipsis, in blue, followed by a fixed resource string. Type 200
 * shows content in bold, with left and right as the two button labels in blue. Confirming posts
 * SEND_MESSAGE_WHAT to the caller's handler without closing the dialog, leaving dismissal to
 * whatever handles that message; cancelling dismisses it at once.
 */
package com.tornerio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

public class SendCardDialog extends Dialog implements View.OnClickListener{
	/**
	 * handler 发送消息
	 */
	private Handler handler;
	/**
	 * This is the what value that the handler receives when the user confirms.
	 */
	public static int SEND_MESSAGE_WHAT = 10101;

	private TextView cancelView;
	private TextView sendView;

	public SendCardDialog(Activity context,int type,String content,String left,String right,Handler handler) {
		super(context,R.style.dialog);
		this.handler = handler;
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.msg_send_card_dialog, null);
		RelativeLayout enter = (RelativeLayout) rootView.findViewById(R.id.dialog_button_enter);
		RelativeLayout cancel = (RelativeLayout) rootView.findViewById(R.id.dialog_button_cancel);
		enter.setOnClickListener(this);
		cancel.setOnClickListener(this);
		
		cancelView = (TextView) rootView.findViewById(R.id.share_to_friend_popuwindow_cancel);
		sendView = (TextView) rootView.findViewById(R.id.share_to_friend_popuwindow_send);
		TextView contentTv = (TextView) rootView.findViewById(R.id.content);

		if(type == 100){

			String name;

			// left must be non-null for type 100. A 10-character name becomes its first 8
			// characters plus …, giving 9, and that length sets the blue span.
			if(left.length() > 8){
				name = left.substring(0, 8)+"…";
			}else{
				name = left;
			}

			// append adds to whatever text the layout already puts in the view, instead of
			// replacing it.
			contentTv.append(buildHighlightedText(name + context.getResources().getString(R.string.current_ichat), name.length()));
		}else if(type == 200){

			contentTv.setText(content);
			contentTv.getPaint().setFakeBoldText(true);
			contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

			cancelView.setText(left);
			cancelView.setTextColor(0xff419AFB);
			cancelView.getPaint().setFakeBoldText(true);

			sendView.setText(right);
			sendView.setTextColor(0xff419AFB);

		}


		
		setContentView(rootView);
	}

	/**
	 * 构造关键字高亮文本
	 */
	private SpannableString buildHighlightedText(String content, int keyLength) {
		SpannableString str =new SpannableString(content);
		//高亮文字颜色
		ForegroundColorSpan redSpan=new ForegroundColorSpan(Color.BLUE);
		// Colours characters from 0 up to keyLength. INCLUSIVE_INCLUSIVE means text inserted later
		// at either edge of the span is coloured too.
		str.setSpan(redSpan ,0 ,keyLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return str;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_button_enter:
			handler.sendEmptyMessage(SEND_MESSAGE_WHAT);
			break;
		case R.id.dialog_button_cancel:
			this.dismiss();
			break;
		}
	}
	
}
