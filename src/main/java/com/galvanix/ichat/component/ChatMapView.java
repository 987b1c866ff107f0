/*
 * Builds its two children in code and fills them in initViews. initViews must run before onClick,
 * because onClick hands over the mapData string that initViews saved. For a group or secret
 * message, the location JSON is a string nested inside the outer content, so it is parsed twice:
 * first the outer object, then the inner string.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvanix.ichat.activity.MapViewActivity;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The bubble of a location message (fileType "5"): the map snapshot (message.file) above the
 * address; a tap opens MapViewActivity at the location. The content is the location JSON
 * (latitude, longitude, MyAddress); in a group or secret chat ("1", "16", "17") it is the
 * content's "content".
 */
public class ChatMapView extends LinearLayout implements View.OnClickListener {

	private final ImageView snapshot;

	private final TextView addressText;

	private String mapData;

	public ChatMapView(Context context) {
		this(context, null);
	}

	public ChatMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		snapshot = new ImageView(context);
		snapshot.setAdjustViewBounds(true);
		addView(snapshot);
		addressText = new TextView(context);
		addView(addressText);
	}

	public void initViews(Message message) {
		if ("1".equals(message.type) || "16".equals(message.type) || "17".equals(message.type)) {
			// Example: content {"content":"{...location...}"} makes mapData the inner string,
			// which is parsed again on the next line.
			mapData = JSON.parseObject(message.content).getString("content");
		} else {
			mapData = message.content;
		}
		JSONObject location = JSON.parseObject(mapData);
		// A mapData that parses to null shows an empty address instead of failing.
		addressText.setText(location == null ? "" : location.getString("MyAddress"));
		// Cleared first so that a reused view never shows the previous message's map while the new
		// one loads, or when this message has no file.
		snapshot.setImageDrawable(null);
		if (StringUtils.isNotEmpty(message.file)) {
			ImageLoader.getInstance().displayImage(StringUtils.getOSSFileURI(message.file), snapshot);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), MapViewActivity.class);
		// The raw JSON string, not the parsed object, is what MapViewActivity receives.
		intent.putExtra("mapData", mapData);
		getContext().startActivity(intent);
	}
}
