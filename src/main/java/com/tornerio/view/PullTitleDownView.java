/*
 * A vertical LinearLayout around one ScrollTitleOverListView that adds a loading footer and turns
 * its over-scroll and touch callbacks into PullTitleDownCallback events. Load-more fires once when
 * the footer is the last visible position while hasMore is set, and setLoadState clears
 * loadingMore so the next page can be requested. Unlike the other pull views, it does not consult
 * the static loadingMore, and release only checks and clears the static refreshing flag on
 * ScrollOverListView. Completion messages go through PullTitleDownHandler.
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

/**
 * 带标题刷新滑动组件
 */
public class PullTitleDownView extends LinearLayout implements ScrollTitleOverListView.ScrollOverListener {
	/** 滑动监听 */
	PullTitleDownCallback pullDownListener;
	
	private Handler handler = new PullTitleDownHandler(this);
	/** 底栏 */
	private View footerView;
	/** 是否有更多 */
	private boolean hasMore;
	/** 加载更多中 */
	boolean loadingMore;
	/** 加载进度条*/
	ProgressBar loadingBar;
	/** 自定义listView */
	ScrollTitleOverListView titleListView;
	/** 滑动坐标点 */
	private float lastTouchY;
	/** 忽略触屏 */
	private boolean touchIgnored;
	
	/** 监听滑动事件 */
	public interface PullTitleDownCallback {
		public void onMoveDown();
		public void onMoveUp();
		public void onRefresh();
		public void onMore();
	}
	
	public PullTitleDownView(Context context) {
		super(context);
		initView(context);
	}
	
	public PullTitleDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

    private void initView(Context context) {
    	setOrientation(VERTICAL);
		/*footerView*/
		footerView = LayoutInflater.from(context).inflate(R.layout.pulldown_footer, null);
		loadingBar = (ProgressBar) footerView.findViewById(R.id.pulldown_footer_loading);
		footerView.setOnClickListener(new PullTitleDownClickListener(this));
		
		if (titleListView == null) {
			titleListView = new ScrollTitleOverListView(context);
		}
		titleListView.setOnScrollOverListener(this);
		/*setting*/
		titleListView.setCacheColorHint(Color.TRANSPARENT);
		titleListView.setDividerHeight(0);
		// Title scrolling is reset before the list is added, so touchEnabled starts false.
		resetTitleScroll();
		addView(titleListView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The empty listener stands in until setOnPullDownListener supplies one.
		pullDownListener = new PullTitleDownEmptyListener(this);
		
		// Footer added last; onOverScroll compares its position with the last visible row.
		titleListView.addFooterView(footerView);
    }
	/** 隐藏footerView */
	public void hideFooter(){
		footerView.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		setLoadState(false, 1);
	}
	/**
	 * 设置显示状态
	 * @param hasMore
	 * bottom
	 */
	public void setLoadState(boolean hasMore, int bottom){
		if(hasMore){
			titleListView.setBottomPosition(bottom);
			loadingBar.setVisibility(View.VISIBLE);
		}else{
			loadingBar.setVisibility(View.GONE);
		}
		this.hasMore = hasMore;
		// Clearing loadingMore here is what lets onOverScroll fire onMore again after a page
		// arrives.
		loadingMore = false;
	}

	/*ScrollOverListener*/
	
	@Override
	public boolean onOverScroll(int scrollDirection) {
		// Only hasMore and the local loadingMore gate this; the static flag on ScrollOverListView
		// is not checked.
		if(!hasMore) return false;
		try { 
			// An exception while finding the footer position is caught and returns false.
			if (!loadingMore && titleListView.getLastVisiblePosition() == titleListView.getPositionForView(footerView)) {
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
	public boolean onTouchDown(MotionEvent ev) {
		touchIgnored = false;
		// Raw Y at touch-down, used for the 50 px threshold in onTouchMove.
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
		
		// True while the drag stays under 50 px: 200 to 240 gives true, 200 to 260 gives false.
		if(Math.abs((int)(ev.getRawY() - lastTouchY)) < 50){
			return true;
		}else{
			return false;
		}
	}
	/** 重置滑动 */
	public void resetTitleScroll(){
		titleListView.touchEnabled = false;
	}
	
	@Override
	public boolean onTouchUp(MotionEvent ev) {
		if(ScrollOverListView.refreshing){
			// The static refreshing flag on ScrollOverListView is cleared before onRefresh so one
			// release triggers one refresh; the shared loadingMore flag is not set here.
			ScrollOverListView.refreshing = false;
			pullDownListener.onRefresh();
		}
		return false;
	}
	
	/** 获取自定义listView */
	public ListView getListView() {
		return titleListView;
	}
	
	public void setOnPullDownListener(PullTitleDownCallback listener) {
		this.pullDownListener = listener;
	}
	
}
