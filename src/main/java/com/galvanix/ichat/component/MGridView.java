/*
 * A grid of remote images in square cells sized from the screen width, backed by a private adapter
 * over a list of URLs. setData swaps the list and refreshes the adapter, and an optional listener
 * receives taps and long presses by position. onMeasure reports the full height of all rows
 * instead of a scrolling viewport.
 */
package com.galvanix.ichat.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.ArrayList;

public class MGridView extends GridView {

	private Context context;
	private MBaseAdapter adapter;
	private ArrayList<String> urls;
	private int screenWidth;
	private OnMyLongClickListener mLcl;

	public MGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The context is cast to Activity, so creating this view with any other context throws
		// ClassCastException.
		this.screenWidth = CommonUtils.getScreenWidth((Activity) context);
		adapter = new MBaseAdapter();
		setAdapter(adapter);
	}

	public MGridView(Context context) {
		super(context);
		this.context = context;
		this.screenWidth = CommonUtils.getScreenWidth((Activity) context);
		adapter = new MBaseAdapter();
		setAdapter(adapter);
	}

	public MGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.screenWidth = CommonUtils.getScreenWidth((Activity) context);
		adapter = new MBaseAdapter();
		setAdapter(adapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size it
		// can carry; AT_MOST with it lets the grid measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setData(ArrayList<String> urls) {
		this.urls = urls;
		// A null list is stored without notifying the adapter; getCount reports 0 the next time
		// the grid queries it.
		if (urls == null)
			return;
		adapter.notifyDataSetChanged();
	}

	public void setMyOnLongClickListener(OnMyLongClickListener l) {
		this.mLcl = l;
	}

	public interface OnMyLongClickListener {
		public void OnLongClick(int position);

		public void OnItemClick(int position);
	}

	/**
	 * View holder kept in each cell's tag so recycled cells skip findViewById.
	 */
	public class PicHolder {
		public SoleImageView image;
		public RelativeLayout image_layout;
	}

	private class MBaseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (urls == null)
				return 0;

			return urls.size();
		}

		@Override
		public Object getItem(int position) {
			return urls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			PicHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.move_pics_item_layout, null);
				// screenWidth / 10 is integer division before scaling, e.g. 1080 gives 108 * 2.5 =
				// 270 px and 1085 gives the same.
				convertView.setLayoutParams(new GridView.LayoutParams(
						(int) (screenWidth / 10 * 2.5),
						(int) (screenWidth / 10 * 2.5)));
				holder = new PicHolder();
				holder.image_layout = (RelativeLayout) convertView
						.findViewById(R.id.move_image_layout);
				holder.image = (SoleImageView) convertView
						.findViewById(R.id.move_image);
				convertView.setTag(holder);

			} else {
				holder = (PicHolder) convertView.getTag();
			}

			String key = urls.get(position);
			// The image tag records the URL it last showed, so a recycled cell already holding
			// this URL is not reloaded.
			if (holder.image.getTag() == null
					|| !key.equals(holder.image.getTag())) {
				holder.image.setTag(key);
				holder.image.getLayoutParams().height = (int) (screenWidth / 10 * 2.5);
				holder.image.getLayoutParams().width = (int) (screenWidth / 10 * 2.5);
				holder.image.setImageUrl(key);
			}

			// Listeners are rebound on every call so they report the position this cell now shows.
			if (mLcl != null) {
				holder.image.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						mLcl.OnLongClick(position);
						// Returning true consumes the long press so the click listener does not fire.
						return true;
					}
				});

				holder.image.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						mLcl.OnItemClick(position);
					}
				});
			}

			return convertView;
		}

	}

}
