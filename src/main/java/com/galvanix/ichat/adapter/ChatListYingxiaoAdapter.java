/*
 * Binds a list of string maps to list rows for marketing-activity images, reading each map's "Img"
 * and "Title" entries. Every row inflates one layout holding two alternative sub-layouts: position
 * 0 shows the large "first" block and every other position shows the compact "other" block, with
 * the unused one hidden. A holder kept in the view tag caches the child lookups so recycled rows
 * skip findViewById.
 */
package com.galvanix.ichat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

// 营销活动图片适配器
public class ChatListYingxiaoAdapter extends BaseAdapter {
	private ArrayList<Map<String, String>> mlist;

	public Context mContext;

	public ChatListYingxiaoAdapter(Context context,ArrayList<Map<String, String>> list) {
		mContext = context;
		mlist = list;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows.
		return mlist != null ? mlist.size() : 0 ;
	}

	@Override
	public Map<String, String> getItem(int position) {
		return mlist != null ? mlist.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;

		if (null == convertView) {
			holder = new HolderView();
			// Inflated without a parent, so the item layout's root layout parameters are not
			// applied from a parent.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.yingxiao_list_item_layout, null);

			holder.first_image = (ImageView) convertView.findViewById(R.id.first_image);
			holder.first_text = (TextView) convertView.findViewById(R.id.first_text);
			holder.first_layout = (RelativeLayout) convertView.findViewById(R.id.first_layout);
			holder.other_image = (ImageView) convertView.findViewById(R.id.other_image);
			holder.other_text = (TextView) convertView.findViewById(R.id.other_text);
			holder.other_layout = (LinearLayout) convertView.findViewById(R.id.other_layout);
			// Storing the holder here is what lets the else branch reuse the same child references
			// when the view is recycled.
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// Reads mlist directly, so it relies on getCount having returned a non-zero size for a
		// non-null list.
		Map<String, String> map = mlist.get(position);
		
		// Both visibilities are set in each branch because a recycled row may last have been bound
		// at another position and still show the other block.
		if(position == 0){
			holder.first_layout.setVisibility(View.VISIBLE);
			holder.other_layout.setVisibility(View.GONE);
			// 第一项使用大图
			String url = map.get("Img").replace("s_", "b_");		
			ImageLoader.display(url, holder.first_image, R.drawable.imgbg);
			holder.first_text.setText(map.get("Title"));
		}else{
			holder.first_layout.setVisibility(View.GONE);
			holder.other_layout.setVisibility(View.VISIBLE);
			holder.other_text.setText(map.get("Title"));
			ImageLoader.display(map.get("Img"), holder.other_image, R.drawable.imgbg);
		}

		return convertView;
	}

	/**
	 * Non-static inner class, so each holder keeps a reference to its adapter instance.
	 */
	class HolderView {
		ImageView first_image;
		ImageView other_image;
		TextView first_text;
		TextView other_text;
		RelativeLayout first_layout;
		LinearLayout other_layout;
	}

}
