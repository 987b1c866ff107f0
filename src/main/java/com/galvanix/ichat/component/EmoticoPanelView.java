/*
 * Sets seven columns and its own adapter in the constructor. The only constructor takes an
 * AttributeSet, so the panel is made from a layout. The grid position is used as an index into
 * MChatApplication.emoticonKeyList both to draw a cell and to pick the key on a tap. The list must
 * therefore be filled before the panel is shown and stay unchanged while it is.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.galvanix.ichat.app.MChatApplication;

/**
 * The emoticon panel under the chat input: a grid of the app's emoticons
 * (MChatApplication.emoticonKeyList / emoticonsIdMap); a tap hands the emoticon's key to the
 * listener.
 */
public class EmoticoPanelView extends GridView implements AdapterView.OnItemClickListener {

	public interface OnEmoticoSelectedListener {
		/** key is the text form of the emoticon, e.g. as in emoticoKeysTwo. */
		void onEmoticoSelected(String key);
	}

	private static final int COLUMNS = 7;

	private OnEmoticoSelectedListener onEmoticoSelectedListener;

	public EmoticoPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(COLUMNS);
		setAdapter(new EmoticonAdapter());
		setOnItemClickListener(this);
	}

	public void setOnEmoticoSelectedListener(OnEmoticoSelectedListener listener) {
		this.onEmoticoSelectedListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (onEmoticoSelectedListener != null) {
			// A tap with no listener set is ignored. The key for position p is the list entry p,
			// the same entry getView drew.
			onEmoticoSelectedListener.onEmoticoSelected(MChatApplication.emoticonKeyList.get(position));
		}
	}

	private class EmoticonAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return MChatApplication.emoticonKeyList.size();
		}

		@Override
		public String getItem(int position) {
			return MChatApplication.emoticonKeyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused only when it is an ImageView; otherwise a new one is made.
			ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
			Integer resId = MChatApplication.emoticonsIdMap.get(getItem(position));
			// A key with no entry in emoticonsIdMap gets no setImageResource call.
			if (resId != null) {
				imageView.setImageResource(resId);
			}
			return imageView;
		}
	}
}
