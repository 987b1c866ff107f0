/*
 * Shows a grid of image thumbnails from a list of URLs. Each constructor reads the cell size from
 * a dimension resource and attaches the inner adapter, and it casts the context to Activity, so
 * the view must be created from an Activity. setData swaps the URL list and refreshes the adapter.
 * getView inflates cells sized full or half width and loads each image only when its URL changed.
 * onMeasure makes the grid take the height of all its rows instead of scrolling within itself.
 */
package com.galvanix.ichat.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.ArrayList;

/**
*上传图片内容 gridview
* 
*/

public class PersonalMGridView extends GridView{

	private Context context;

	private MBaseAdapter adapter;
	private ArrayList<String> urls;
	/**
	 * Cell edge length in pixels; square mode uses half of it.
	 */
	private int width;
	private int screenWidth;

	/**判断组合的图片是否为正方形*/
	private boolean isSquare = false;


	public PersonalMGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		screenWidth = CommonUtils.getScreenWidth((Activity)context);
		width = (int) context.getResources().getDimension(R.dimen.personal_dynamic_img_width);

		adapter = new MBaseAdapter();
		setAdapter(adapter);
	}

	public PersonalMGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		screenWidth = CommonUtils.getScreenWidth((Activity)context);
		width = (int) context.getResources().getDimension(R.dimen.personal_dynamic_img_width);

		adapter = new MBaseAdapter();
		setAdapter(adapter);
	}

	public PersonalMGridView(Context context) {
		super(context);
		this.context = context;
		screenWidth = CommonUtils.getScreenWidth((Activity)context);
		width = (int) context.getResources().getDimension(R.dimen.personal_dynamic_img_width);

		adapter = new MBaseAdapter();
		setAdapter(adapter);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
		// that fits. With AT_MOST, GridView measures every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}


	/**
	 * 设置所有图片数据，notify 通知填充
	 *
	 * @param data  参数
	 */
	public void setData(ArrayList<String> data,boolean isSquare) {
		this.isSquare = isSquare;
		this.urls = data;
		// A null list still clears the data so getCount returns 0, and the grid is refreshed.
		if (data == null) {
			adapter.notifyDataSetChanged();
			return;
		}
		adapter.notifyDataSetChanged();
	}

	private class MBaseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (urls == null)
				return 0;
			else 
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			PicHolder p;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_dynamic_layout, null);
				// A cell's size is fixed when it is first inflated; a recycled cell keeps the size
				// it was created with.
				convertView.setLayoutParams(isSquare ? new AbsListView.LayoutParams(width / 2, width / 2): new AbsListView.LayoutParams(width, width));
				p = new PicHolder();
				p.image = (SoleImageView) convertView.findViewById(R.id.move_image);
				convertView.setTag(p);
			} else {
				p = (PicHolder) convertView.getTag();
			}
			String url = urls.get(position);
			// The URL tag on the image skips reloading when a recycled cell is rebound to the same
			// URL.
			if(p.image.getTag()==null||!url.equals(p.image.getTag())){
				p.image.setTag(url);
				p.image.setImageUrl(url);
			}
			return convertView;
		}
	}

	public class PicHolder {
		public SoleImageView image;
	}
}
