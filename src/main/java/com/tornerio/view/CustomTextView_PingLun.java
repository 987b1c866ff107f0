/*
 * Shows comment replies split on "回复", with a CommentSpan on each segment, and turns emoticon keys
 * into inline images. setText(String) cuts the content at the last ASCII comma, splits the rest
 * into parts and keeps at most five. It then calls setText(CharSequence, BufferType), which passes
 * every non-empty text through applyEmoticons. The emoticon keys and drawable ids come from static
 * collections in MChatApplication, and the regex is rebuilt on each call. onTouch clears expanded
 * and sets the highlight; onClick shows fullText when there are more than five parts.
 */
package com.tornerio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 评论回复*/
@SuppressLint("ResourceAsColor")
public class CustomTextView_PingLun extends TextView implements View.OnTouchListener, View.OnClickListener {

	private Context context;	
	public CustomTextView_PingLun(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTypeface();
		this.context = context;
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#7e7e7e"));
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	@SuppressWarnings("deprecation")
	public CustomTextView_PingLun(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTypeface();
		this.context = context;
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#7e7e7e"));
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	private SpannableStringBuilder buildSpannable(String content, boolean showCount) {
		SpannableString spannableString = new SpannableString("");
		SpannableStringBuilder spannable = new SpannableStringBuilder(
				spannableString);
		spannable.append(content);
		// indexOf searches each segment from the start of content, so a repeated segment is
		// spanned at its first occurrence: in "A回复A" both spans cover 0..1.
		String members[] = content.split("回复");
		int indexa = 0;
		if (members.length > 0) {
			for (int i = 0; i < members.length; i++) {
				String member = members[i];
				int beginIndex = content.indexOf(member)
						+ spannableString.length();
				indexa =beginIndex+ member.length();
				spannable.setSpan(new CommentSpan(this, member), beginIndex,
						indexa, 0);
			}
		}

		// suffix starts empty and is appended after the spans, so it gets no CommentSpan.
		return spannable.append(suffix);
	}
	Map<String, String> emojiMap;
	private String[] parts;

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null or empty text goes straight to TextView without emoticon work.
		if(!TextUtils.isEmpty(text)){
			text = applyEmoticons(text);
		}
		super.setText(text, type);
	}

	private CharSequence applyEmoticons(CharSequence text) {
		try {

			// The copy keeps the spans already on the text, such as the CommentSpans from
			// buildSpannable, and the images are added on top of them.
			SpannableStringBuilder ssText = new SpannableStringBuilder(text);

			Matcher matcher = emoticonPattern().matcher(text);
			while (matcher.find()) {
				// A key that the pattern matches but emoticonsIdMap lacks stays as plain text.
				if (MChatApplication.emoticonsIdMap.containsKey(matcher.group())) {
					
					int id = MChatApplication.emoticonsIdMap.get(matcher.group());


					Drawable drawable = getResources().getDrawable(id);
					if (drawable != null) { 
						final float scale = getResources().getDisplayMetrics().density;
						// Converts dp to pixels with rounding: density 1.5 gives 16 × 1.5 + 0.5 =
						// 24.5, cast to 24 pixels square.
						int size =(int) (emoticonSize * scale + 0.5f); 
						drawable.setBounds(0, 0, size, size);//图片大小
						ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

						// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out
						// of the image span.
						ssText.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

				}
			}

			// A space is appended once all matches are processed.
			text = ssText.append(" ");
		} catch (Exception e) {
			// do nothing
		}
		return text;
	}

	private Pattern emoticonPattern() {

		StringBuilder patternString = new StringBuilder(MChatApplication.emoticonKeyList.size() * 3);

		patternString.append('(');
		for (int i = 0; i < MChatApplication.emoticonKeyList.size(); i++) {
			// Pattern.quote escapes regex characters in each key: the keys "[a]" and "[b]" give
			// (\Q[a]\E|\Q[b]\E).
			patternString.append(Pattern.quote(MChatApplication.emoticonKeyList.get(i)));
			patternString.append('|');
		}

		// Replaces the final '|' with ')'. With an empty key list the lone '(' is replaced
		// instead, which gives ")"; Pattern.compile rejects that, and the catch in applyEmoticons
		// returns the text unchanged.
		patternString.replace(patternString.length() - 1, patternString.length(), ")");

		return Pattern.compile(patternString.toString());
	}

	/**
	 * Edge length of an emoticon image in dp, which is scaled by screen density.
	 */
	private int emoticonSize = 16; 

	private void initTypeface() {
		setTypeface(MChatApplication.typeFace);
	}

	boolean expanded = false;
	@Override
	public void onClick(View v) {
		// Only more than five parts expands on click; exactly five stays truncated.
		if (parts.length > 5) {
			if (!expanded) {
				setText(buildSpannable(fullText, false), BufferType.SPANNABLE);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Cleared on every touch event, before the click arrives.
		expanded = false;
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			this.setHighlightColor(getResources().getColor(R.color.zanbg));
		break;
		case MotionEvent.ACTION_UP:

			this.setHighlightColor(getResources().getColor(R.color.translant));

			break;
		}
		return false;
	}
	public boolean showAll = false;
	private String fullText; 
	Handler handler;
	private String suffix = "";

	/**
	 * Unlike the like list, this cuts at the last ASCII comma and splits on "回复". The five-part
	 * truncation rejoins parts with "回复", so those segments line up with the
	 * original reply markers.
	 */
	public void setText(String content) {
		StringBuilder sb = new StringBuilder();
		sb.append(content);

		// content must contain at least one ASCII comma, or pos is -1 and substring throws.
		// Example: "A回复B,x" gives fullText "A回复B" and parts ["A", "B"].
		int pos = sb.lastIndexOf(",");
		fullText = sb.substring(0, pos);

		this.setMovementMethod(LinkMovementMethod.getInstance());

		parts = fullText.split("回复");
		SpannableStringBuilder text;

		if (parts.length < 5) {
			text = buildSpannable(fullText, false);
		} else {
			String text1 = "";
			for (int i = 0; i < 5; i++) {
				text1 += parts[i] + "回复";
			}

			// Removes the "回复" that the loop adds after the fifth part.
			text1 = text1.substring(0, text1.lastIndexOf("回复"));
			text = buildSpannable(text1, true);
		}

		// This goes through the overridden setText, so emoticon images are added to the spanned
		// reply text.
		setText(text, BufferType.SPANNABLE);
		invalidate();
	}
}
