/*
 * A vertical LinearLayout holding one ScrollOverListView with a loading footer added at the end of
 * the list, turning scroll and touch callbacks into PullDownListener events for pull direction,
 * refresh on release and load-more. Load-more fires when the footer becomes the last visible
 * position and hasMore is set. The refresh and global loading flags are static fields on
 * ScrollOverListView, shared with every other view that uses that class. Load, empty and refresh
 * completion are posted to PullDownHandler as message codes 6, 5 and 3.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.ui.R;

public class PullDownView extends LinearLayout implements ScrollOverListView.ListScrollOverListener {

	PullDownListener pullDownListener;

	private Handler handler = new PullDownHandler(this);
	
	private View footerView;
	
	private boolean hasMore;
	
	boolean loadingMore;
	
	ProgressBar loadingBar;
	ScrollOverListView listView;
	
	
	
	private float lastTouchY;
	private boolean touchIgnored;
	

	public interface PullDownListener {
		public void onMoveDown();
		public void onMoveUp();
		public void onRefresh();
		public void onMore();
	}
	
	
	
	


	public PullDownView(Context context) {
		super(context);
		initView(context);
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	
    private void initView(Context context) {
    	setOrientation(VERTICAL);
		//footerView
		footerView = LayoutInflater.from(context).inflate(R.layout.pulldown_footer, null);
		loadingBar = (ProgressBar) footerView.findViewById(R.id.pulldown_footer_loading);
		footerView.setOnClickListener(new PullDownClickListener(this));
		
		
		if (listView == null) {
			listView = new ScrollOverListView(context);
		}
		listView.setOnScrollOverListener(this);
		listView.setCacheColorHint(Color.TRANSPARENT);
		// Dividers are turned off along with the transparent cache colour.
		listView.setDividerHeight(0);
		addView(listView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		// The default listener lets callbacks run before a real one is set.
		pullDownListener = new PullDownEmptyListener(this);
		// The footer is added after the list is attached; its position is what onScrollPosition
		// compares with the last visible row.
		listView.addFooterView(footerView);
    	
    }

	@Override
	public boolean onScrollPosition(int scrollDirection) {
		if(!hasMore) return false;
		// Shared static flag: while a refresh started in any ScrollOverListView holds it, no
		// load-more starts here.
		if(ScrollOverListView.loadingMore) return false;
		try { 
			// The footer must be the last visible position, e.g. 20 rows plus footer at position
			// 20 with last visible 20; any exception during the check returns false.
			if (!loadingMore && listView.getLastVisiblePosition() == listView.getPositionForView(footerView)) {
				// loadingMore is set before onMore so a second scroll callback cannot start
				// another load.
				loadingMore = true;
				loadingBar.setVisibility(View.VISIBLE);
				pullDownListener.onMore();
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


	@Override
	public boolean onTouchBegin(MotionEvent ev) {
		touchIgnored = false;
		// Starting raw Y for the 50 px drag threshold.
		lastTouchY = ev.getRawY();
		return false;
	}


	@Override
	public boolean onTouchMove(MotionEvent ev, int topPosition) {
		if(touchIgnored){
			return true;
		}
		if(topPosition < 0){
			pullDownListener.onMoveDown();
		}else{
			pullDownListener.onMoveUp();
		}
		
		// Returns true for moves under 50 px from the touch start, false beyond.
		if(Math.abs((int)(ev.getRawY() - lastTouchY)) < 50){
			return true;
		}else{
			return false;
		}
	}


	public ListView getListView() {
		return listView;
	}


	@Override
	public boolean onTouchEnd(MotionEvent ev) {
		if(ScrollOverListView.refreshing){
			// Clearing refreshing and setting the shared loadingMore means each release triggers
			// one onRefresh and blocks load-more meanwhile.
			ScrollOverListView.refreshing = false;
			ScrollOverListView.loadingMore = true;
			pullDownListener.onRefresh();
		}
		return false;
	}
	
	public void notifyLoadFinish(){
		// Codes 6, 5 and 3 are interpreted by PullDownHandler.
		handler.sendEmptyMessage(6);
	}
	
	public void notifyLoadEmpty(){
		handler.sendEmptyMessage(5);
	}
	
	public void notifyRefreshFinish(){
		handler.sendEmptyMessage(3);
	}
	
	/** 隐藏加载栏底栏 */
	public void hideFooter(){
		footerView.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		// Hiding the footer also clears hasMore so no further load-more is attempted.
		setLoadState(false, 1);
	}
	/** 显示底栏 */
	public void showFooter(){
		footerView.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(View.VISIBLE);
		// Shows the footer and spinner again and re-enables load-more with bottom position 1.
		setLoadState(true, 1);
	}
	/** 自定义更新底栏显示 */
	public void setLoadState(boolean hasMore, int bottom){
		if(hasMore){
			// bottom is forwarded to the list only when hasMore is true.
			listView.setBottomPosition(bottom);
			loadingBar.setVisibility(View.VISIBLE);
		}else{
			loadingBar.setVisibility(View.GONE);
		}
		this.hasMore = hasMore;
	}
	/** 锁定刷新 */
	public void lockScroll(){
		listView.enabled = true;
	}
	/**解锁刷新*/
	public void unlockScroll(){
		listView.enabled = false;
	}
	
	

	public void setOnPullDownListener(PullDownListener listener) {
		this.pullDownListener = listener;
	}
	
	public void setTitleView(View titleView) {
		listView.setTitleView(titleView);
	}
}
