/*
 * Adapter for the header rows of a message list, driven by parallel arrays of image URLs, names
 * and descriptions plus an array of unread counts. updateItem changes one index across the arrays
 * and refreshes the list, and getView reads that same index from each array. The row count comes
 * from the names array, so the other arrays must be at least as long. Because counts has three
 * entries, positions above 2 throw in both updateItem and getView.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

/**
 * 消息页面 列表头部
 * 
 */
public class MessageHeaderAdapter extends BaseAdapter {

	private Context context;
	private String placeholder = "";
	private String[] imageUrls;
	private String[] names;
	private String[] descriptions;
	/**
	 * Set to three zeros by the constructor. A count of zero or less hides the unread badge.
	 */
	private int[] counts;

	/**
	 * The arrays are kept by reference, so updateItem writes into the caller's arrays.
	 */
	public MessageHeaderAdapter(Context context, String[] imageUrls,
                                String[] names, String[] descriptions) {
		this.context = context;
		/**
		 * 三个item的未读数
		 */
		counts = new int[] { 0, 0, 0 };
		/**
		 * 三个Item对应ImageUrl+name+descriptions
		 */
		this.imageUrls = imageUrls;
		this.names = names;
		this.descriptions = descriptions;
	}

	public void updateItem(int position, int count, String imageUrl,
                           String name, String description) {
		// The count is always stored, while the text values below replace the current ones only
		// when non-empty. Passing null or an empty string keeps the existing value.
		this.counts[position] = count;

		if (StringUtils.isNotEmpty(name)) {
			this.names[position] = name;
		}

		if (StringUtils.isNotEmpty(imageUrl)) {
			this.imageUrls[position] = imageUrl;
		}

		if (StringUtils.isNotEmpty(description)) {
			// Keeps only the text after the first colon. For example, "Tom:hello" becomes "hello"
			// and "a:b:c" becomes "b:c".
			if (description.contains(":")) {
				int indexStart = description.indexOf(":") + 1;
				int indexeEnd = description.length();
				description = description.substring(indexStart, indexeEnd);
			}
			this.descriptions[position] = description;
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return names == null ? 0 : names.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MessageViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new MessageViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.lay_message_header_item, null);
			viewHolder.imageView = (RoundAngleImageView) convertView
					.findViewById(R.id.imageview_message_showimg);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.text_message_name);
			viewHolder.unreadDot = (TextView) convertView
					.findViewById(R.id.read_dot);
			viewHolder.topLeftView = (TextView) convertView
					.findViewById(R.id.top_txt_left);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.text_message_content);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}

		// A URL equal to "123" selects the bundled default drawable instead of loading an image.
		// equals is called on the entry, so it must be non-null.
		if (imageUrls[position].equals("123")) {
			viewHolder.imageView.setImageResource(R.drawable.default_fmessage);
		} else {
			viewHolder.imageView.setImageUrl(imageUrls[position]);
		}

		viewHolder.nameView.setText(names[position]);

		// A description of "1" hides both the content and its label. Any other value, including an
		// empty one, shows them.
		if (descriptions[position].equals("1")) {// 第一种情况 为空 null
			viewHolder.contentView.setVisibility(View.GONE);
			viewHolder.topLeftView.setVisibility(View.GONE);
		} else { // 第二种情况 不为空
			viewHolder.topLeftView.setVisibility(View.VISIBLE);
			viewHolder.contentView.setVisibility(View.VISIBLE);
			viewHolder.contentView.setText(descriptions[position]);
		}

		/**
		 * 第三个item的标题使用高亮颜色
		 */
		if(position==2){
			viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.main_tab_bottom_color_focus));
		}else{
			viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
		}
		
		

		// The badge shows the count as text, for example "5", and is hidden for zero or negative
		// counts.
		if (counts[position] <= 0) {
			viewHolder.unreadDot.setVisibility(View.GONE);
		} else {
			viewHolder.unreadDot.setText(String.valueOf(counts[position]));
			viewHolder.unreadDot.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class MessageViewHolder {
		/**  图片*/
		RoundAngleImageView imageView;
		/** 标题 */
		TextView nameView;
		/** 未读数量 */
		TextView unreadDot;
		/** 内容 */
		TextView contentView;
		TextView topLeftView;
	}
}
