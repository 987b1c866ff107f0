/*
 * Shows a list of names separated by full-width commas, with a MessageSpan on each name.
 * setText(String) drops everything after the last full-width comma and splits the rest into parts.
 * With fewer than five parts it shows them all; otherwise it shows the first five plus a "等…人"
 * suffix. buildSpannable does the span work. A click shows the full list when there are more than
 * five parts and expanded is false, and each touch clears expanded before the click.
 */
package com.tornerio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

/** 点赞控件*/
@SuppressLint("ResourceAsColor")
public class CustomTextView extends TextView implements View.OnTouchListener, View.OnClickListener {

	private Context context;
	private String countText = "";

	boolean expanded = false;

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTypeface();
		this.context = context;

		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#7e7e7e")); 
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTypeface();
		this.context = context;

		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#7e7e7e")); 
	}

	public CustomTextView(Context context) {
		super(context);
		initTypeface();
		this.context = context;

		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#7e7e7e")); //点赞字体颜色
	}

	ArrayList<String> itemList;
	Handler handler;

	private String fullText;
	private String[] parts;

	private SpannableStringBuilder buildSpannable(String content, boolean showCount) {
		SpannableString spannableString = new SpannableString("");
		SpannableStringBuilder spannable = new SpannableStringBuilder(
				spannableString);

		spannable.append(content);
		
		// Each name is searched from indexa onward, so repeated names get separate spans: for
		// "A，A" the spans cover 0..1 and 2..3, and the commas stay unspanned.
		String members[] = content.split("，");
		if (members.length > 0) {
			int indexa = 0;
			for (int i = 0; i < members.length; i++) {
				String member = members[i];
				int beginIndex = content.indexOf(member,indexa)
				+ spannableString.length();
				indexa = beginIndex+ member.length();
				spannable.setSpan(new MessageSpan(this, i), beginIndex,
						indexa, 0);
			}
		}

		if (showCount) {
			// The suffix is appended after the spans are set, so it carries no MessageSpan;
			// countText starts empty.
			spannable.append("等" + countText + "人");
		}
		return spannable;
	}

	private void initTypeface() {
		setTypeface(MChatApplication.typeFace);
	}
	@Override
	public void onClick(View v) {
		// A list of exactly five parts shows the suffix, but a click does not expand it, because
		// only more than five passes this check.
		if (parts.length > 5) {
			if (!expanded) {
				setText(buildSpannable(fullText, false), BufferType.SPANNABLE);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets TextView's own handling run, so a tap still reaches onClick.
		expanded = false;
		return false;
	}

	public void setText(String content) {
		
		StringBuilder sb = new StringBuilder();
		sb.append(content);
		// content must contain at least one "，"; with none, pos is -1 and substring throws
		// StringIndexOutOfBoundsException. Example: "A，B，C，" gives fullText "A，B，C" and three
		// parts.
		int pos = sb.lastIndexOf("，");
		fullText = sb.substring(0, pos);

		// LinkMovementMethod routes taps on the text to its spans.
		this.setMovementMethod(LinkMovementMethod.getInstance());

		parts = fullText.split("，");
		SpannableStringBuilder text;

		if (parts.length < 5) {//点赞人数统计
			text = buildSpannable(fullText, false);
		} else {
			String text1 = "";
			for (int i = 0; i < 5; i++) {
				text1 += parts[i] + "，";
			}

			// Removes the comma that the loop adds after the fifth part.
			text1 = text1.substring(0, text1.lastIndexOf("，"));
			text = buildSpannable(text1, true);
		}
		setText(text, BufferType.SPANNABLE);
		invalidate();
	}

}
