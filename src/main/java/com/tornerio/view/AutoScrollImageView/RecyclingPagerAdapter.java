/*
 * Base ViewPager adapter that reuses destroyed page views through a ViewRecycler instead of
 * building new ones. instantiateItem asks the recycler for a scrap view and passes it to getView
 * as convertView, and destroyItem hands the removed view back to the recycler. The page view
 * itself serves as the page's key object.
 */
package com.tornerio.view.AutoScrollImageView;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/** 复用视图 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

	private final ViewRecycler recycler;

	public RecyclingPagerAdapter() {
		this(new ViewRecycler());
	}

	RecyclingPagerAdapter(ViewRecycler viewRecycler) {
		recycler = viewRecycler;
		// getViewTypeCount runs inside the constructor, before any subclass fields are set, so an
		// override must return a constant.
		recycler.setViewTypeCount(getViewTypeCount());
	}

	public int getViewTypeCount(){
		return 1;
	}

	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		int viewType = getItemViewType(position);
		// Views of type ITEM_VIEW_TYPE_IGNORE are dropped rather than kept for reuse.
		if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
			recycler.addScrapView(view, position, viewType);
		}
	}

	public abstract View getView(int position, View convertView, ViewGroup container);

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		int viewType = getItemViewType(position);
		View view = null;
		if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
			// The result may be null, so getView must accept a null convertView.
			view = recycler.getScrapView(position, viewType);
		}
		view = getView(position, view, container);
		container.addView(view);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		// Active views are moved to scrap before the pager re-queries pages.
		recycler.scrapActiveViews();
		super.notifyDataSetChanged();
	}
}
