/*
 * A vertical LinearLayout that wraps one ScrollOverGridView and turns its scroll and touch
 * callbacks into OnPullDownListener events: moving up or down, refreshing on release, and loading
 * more once the footer is the last visible position. hasMore and loadingMore hold this view's load
 * state, while the refresh and global loading flags are static fields of ScrollOverListView shared
 * with the list variants. Completion is reported by posting a message code to PullDownGridHandler.
 * initView inflates the footer and gives it a click listener but does not add it to the grid.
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
import android.widget.ProgressBar;

import com.example.ui.R;

public class PullDownGridView extends LinearLayout implements ScrollOverGridView.GridScrollOverListener{
	OnPullDownListener pullDownListener;

	private Handler handler = new PullDownGridHandler(this);
	
	private View footerView;
	
	private boolean hasMore;
	
	boolean loadingMore;
	
	ProgressBar loadingBar;
	ScrollOverGridView gridView;
	
	
	
	private float lastTouchY;
	private boolean touchIgnored;
	

	public interface OnPullDownListener {
		public void onMoveDown();
		public void onMoveUp();
		public void onRefresh();
		public void onMore();
	}
	
	
	public PullDownGridView(Context context) {
		super(context);
		initView(context);
	}

	public PullDownGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PullDownGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
    private void initView(Context context) {
    	setOrientation(VERTICAL);
		//footerView
		footerView = LayoutInflater.from(context).inflate(R.layout.pulldown_footer, null);
		loadingBar = (ProgressBar) footerView.findViewById(R.id.pulldown_footer_loading);
		footerView.setOnClickListener(new PullDownGridClickListener(this));
		
		
		if (gridView == null) {
			gridView = new ScrollOverGridView(context);
		}
		gridView.setOnScrollOverListener(this);
		gridView.setCacheColorHint(Color.TRANSPARENT);
		addView(gridView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		
		// A default listener is installed so callbacks have a target before setOnPullDownListener
		// is called.
		pullDownListener = new PullDownGridEmptyListener(this);
    	
    }

	@Override
	public boolean onScrollPosition(int scrollDirection) {
		if(!hasMore) return false;
		// This static flag is shared with every list and grid using ScrollOverListView, so a
		// refresh in progress also blocks loading more here.
		if(ScrollOverListView.loadingMore) return false;
		try { 
			// Any exception from the position lookup is caught and treated as "not at the footer".
			if (!loadingMore && gridView.getLastVisiblePosition() == gridView.getPositionForView(footerView)) {
				// The flag is set before onMore so later scroll callbacks return false instead of
				// starting a second load.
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
		// Raw Y of the gesture start, kept for the 50 px threshold in onTouchMove.
		lastTouchY = ev.getRawY();
		return false;
	}


	@Override
	public boolean onTouchMove(MotionEvent ev, int topPosition) {
		if(touchIgnored){
			return true;
		}
		// A negative top position reports a downward pull, zero or more an upward move.
		if(topPosition < 0){
			pullDownListener.onMoveDown();
		}else{
			pullDownListener.onMoveUp();
		}
		
		// True while the finger is within 50 px of the start: from 300 to 340 is 40, giving true;
		// from 300 to 360 gives false.
		if(Math.abs((int)(ev.getRawY() - lastTouchY)) < 50){
			return true;
		}else{
			return false;
		}
	}


	public ScrollOverGridView getGridView() {
		return gridView;
	}


	@Override
	public boolean onTouchEnd(MotionEvent ev) {
		if(ScrollOverListView.refreshing){
			// The refresh flag is cleared and the shared loadingMore set before onRefresh, so
			// load-more stays off while the refresh runs.
			ScrollOverListView.refreshing = false;
			ScrollOverListView.loadingMore = true;
			pullDownListener.onRefresh();
		}
		return false;
	}
	
	public void notifyLoadFinish(){
		// Code 6 is handled by PullDownGridHandler.
		handler.sendEmptyMessage(6);
	}
	
	public void hideFooter(){
		footerView.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		// With hasMore false, onScrollPosition stops asking for more; the bottom value is ignored
		// on this path.
		setLoadState(false, 1);
		
	}
	
	public void setLoadState(boolean hasMore, int bottom){
		if(hasMore){
			// The bottom position is passed to the grid only when more data is expected.
			gridView.setBottomPosition(bottom);
			loadingBar.setVisibility(View.VISIBLE);
		}else{
			loadingBar.setVisibility(View.GONE);
		}
		this.hasMore = hasMore;
	}
	
	public void lockScroll(){
		gridView.enabled = true;
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		this.pullDownListener = listener;
	}
	
	public void setTitleView(View titleView) {
		gridView.setTitleView(titleView);
	}
}
