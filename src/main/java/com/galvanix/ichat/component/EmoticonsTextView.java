/*
 * Renders chat text in which registered emoticon keys become inline images, and can split a
 * message at a fixed marker so that the marker and everything after it form comma-separated
 * clickable segments. setText(String, Map, Handler) splits the content, addClickablePart colors
 * the leading part and puts click spans on the tail, and the result passes through the overridden
 * setText(CharSequence, BufferType), which turns emoticon keys into ImageSpans. Every segment
 * reports to the single TextViewClickImpl, so it must be set before a segment is tapped.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

public class EmoticonsTextView extends TextView {

	/**
	 * Emoticon edge in dp; replace converts it to pixels with rounding, e.g. 16 dp at density 1.5
	 * gives (int)(24 + 0.5) = 24 px. A change applies only to text set afterwards.
	 */
	private int faceSize = 16;
	private String likeKeys;
	private String mContent = "";

	public TextViewClickImpl clickImpl;
	private Handler mHandler;

	public void setFaceSize(int faceSize) {
		this.faceSize = faceSize;
	}

	public void setOnTextViewClickListener(TextViewClickImpl clickImpl) {
		this.clickImpl = clickImpl;
	}

	public EmoticonsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTypeface(MChatApplication.typeFace);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		// Move events are consumed without reaching TextView, so dragging over the text neither
		// scrolls nor moves a selection; down and up still go to super.
		if (action == MotionEvent.ACTION_MOVE)
			return true;

		return super.onTouchEvent(event);
	}

	public interface TextViewClickImpl {
		void textViewClick();
	}

	public void setText(String content, Map<String, String> publishusername,
			Handler mHandler) {

		StringBuilder buffer = new StringBuilder();
		buffer.append(content);
		// 点此查看
		if (content.contains("点此查看")) {
			likeKeys = buffer.substring(buffer.indexOf("点此查看"),
					buffer.length()).toString();
			mContent = buffer.substring(0, buffer.indexOf("点此查看", 0)).toString();
		} else {
			likeKeys = "";
			mContent = buffer.substring(0).toString();
		}

		// This goes through the overridden setText below, so emoticons are also replaced in the
		// built text.
		this.setText(addClickablePart(likeKeys, mContent.length()),
				BufferType.SPANNABLE);

		this.mHandler = mHandler;

		this.invalidate();
	}

	/**
	 * 生成可点击的评论
	 * 
	 * @param contentstr
	 * @param startindex
	 * @return
	 */
	private SpannableStringBuilder addClickablePart(String contentstr,
			int startindex) {
		// Two spaces separate the plain part from the tail, so tail offsets start at
		// mContent.length() + 2.
		SpannableString spannableInfo = new SpannableString(mContent + "  ");
		SpannableStringBuilder ss = new SpannableStringBuilder(spannableInfo);

		ForegroundColorSpan mWordSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.ziyuan_content_color));
		ss.setSpan(mWordSpan, 0, startindex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		ss.append(contentstr);
		// 按逗号分割
		int nameLength = spannableInfo.length();
		String secStr = contentstr;
		String[] secondContent = secStr.split(",");
		int count = secondContent.length;
		if (count > 0) {
			for (int sitem = 0; sitem < count; sitem++) {
				final String str = secondContent[sitem];
				// Each comma piece is found by indexOf in the tail and shifted by nameLength; e.g.
				// mContent "ab" gives nameLength 4, and tail "x,y" gives spans 4..5 and 6..7. A
				// repeated piece maps to its first occurrence, and an empty tail still yields one
				// zero-length span.
				int start = secStr.indexOf(str) + nameLength;
				int end = start + str.length();
				ss.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View view) {
						clickImpl.textViewClick();
					}

					/**
					 * 设置点击蓝色的文本的颜色
					 */
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						// A fixed color with no underline and no shadow replaces the paint's
						// default link styling.
						ds.setColor(Color.rgb(84, 119, 167));
						ds.setUnderlineText(false);
						ds.clearShadowLayer();
					}
				}, start, end, 0);
			}
		}
		return ss;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (!TextUtils.isEmpty(text)) {
			text = replace(text);
		}
		super.setText(text, type);
	}

	private CharSequence replace(CharSequence text) {
		try {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			Pattern patten = buildPattern();
			Matcher matcher = patten.matcher(text);
			while (matcher.find()) {
				// Only keys present in the id map become images; a matched key without an id stays
				// as plain text.
				if (MChatApplication.emoticonsIdMap.containsKey(matcher.group())) {
					int resId = MChatApplication.emoticonsIdMap.get(matcher.group());
					Drawable d = getResources().getDrawable(resId);
					if (d != null) {
						float density = getResources().getDisplayMetrics().density;
						int b = (int) (faceSize * density + 0.5f);
						d.setBounds(0, 0, b, b);
						builder.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
			// Every replaced non-empty text gains one trailing space, whether or not any emoticon
			// matched; empty text skips replace and gets none.
			builder.append(" ");
			return builder;
		} catch (Exception e) {
			return text;
		}
	}

	private Pattern buildPattern() {
		StringBuilder patternString = new StringBuilder(MChatApplication.emoticonKeyList.size() * 3);

		patternString.append('(');
		for (int i = 0; i < MChatApplication.emoticonKeyList.size(); i++) {
			patternString.append(Pattern.quote(MChatApplication.emoticonKeyList.get(i)));
			patternString.append('|');
		}
		// Swaps the trailing '|' for ')'. Alternatives are tried in list order, so when one key is
		// a prefix of another the earlier one wins. An empty list turns "(" into ")", which fails
		// to compile and is caught in replace.
		patternString.replace(patternString.length() - 1, patternString.length(), ")");
		return Pattern.compile(patternString.toString());
	}
}
