/*
 * A ViewPager that shows image pages from a list of URL strings through one ImagePagerAdapter
 * built in the constructor. setData refills that same list instance and sets the adapter again so
 * the pages reflect the new data. Every touch event first asks the parent not to intercept.
 */
package com.tornerio.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tornerio.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public class PurchaseDetailViewPager extends ViewPager{

	private ImagePagerAdapter adapter;

	private ArrayList<String> imageUrls = new ArrayList<String>();

	public PurchaseDetailViewPager(Context context) {
		// The one-argument constructor forwards null attributes so both paths build the adapter.
		this(context, null);
	}

	public PurchaseDetailViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAdapter();
	}

	/**
	 * 初始化要显示的图片
	 * 
	 */
	private void initAdapter() {
		adapter = new ImagePagerAdapter(getContext(), imageUrls);

		setAdapter(adapter);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Called on every event so a scrolling parent does not take over horizontal swipes.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	public void setData(ArrayList<String> ids) {
		// The list given to the adapter is cleared and refilled in place rather than replaced.
		imageUrls.clear();

		// 添加数据进行显示
		imageUrls.addAll(ids);

		// Setting the adapter again makes the pager rebuild its pages from the refilled list.
		setAdapter(adapter);
	}
	
	public void setMyOnLongClickListener(ImagePagerAdapter.OnImageItemListener listener){
		// The adapter exists from construction, so a listener can be set before any data arrives.
		adapter.setOnItemListener(listener);
	}
}
