/*
 * initMessage rebuilds the bubble from scratch on each call. It drops the old children, parses the
 * content as an array and adds one TextView per item, each with its own click listener. Each
 * listener captures its own item, and the url is read only when the title is tapped.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.ui.ShowNetPagesActivity;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

/**
 * The bubble of a public account's news message (fileType "16"): the content is a JSON array of
 * items; each item's "title" is shown, and a tap on it opens its "url" in ShowNetPagesActivity.
 */
public class PublicNumberView extends LinearLayout {

	public PublicNumberView(Context context) {
		this(context, null);
	}

	public PublicNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void initMessage(OthersChatItemView itemView, Message message) {
		// Needed because list rows are reused; without it, titles from an earlier message would
		// stay above the new ones.
		removeAllViews();
		JSONArray items = JSON.parseArray(message.content);
		if (items == null) {
			// Content that parses to null leaves the bubble empty.
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			final JSONObject item = items.getJSONObject(i);
			TextView titleView = new TextView(getContext());
			titleView.setText(item.getString("title"));
			titleView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = item.getString("url");
					// An item without a url does nothing when tapped.
					if (StringUtils.isEmpty(url)) {
						return;
					}
					Intent intent = new Intent(getContext(), ShowNetPagesActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("title", item.getString("title"));
					getContext().startActivity(intent);
				}
			});
			addView(titleView);
		}
	}
}
