/*
 * A pull-to-refresh header whose visible height is the height of an inflated child layout. onMove
 * grows that height as the user drags, and release and reset animate it. The state field runs 0
 * pull, 1 ready, 2 refreshing, 3 done: going past headerHeight switches 0 to 1, and a release at
 * that point enters 2 and settles at headerHeight. startRefreshing and startRefreshingWithView set
 * state 3 and post a task that runs 500 ms later.
 */
package com.tornerio.view.recycleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.ui.R;

import java.util.ArrayList;

public class RecylceArrowRefreshHeader extends LinearLayout implements Marker {



    private ArrayList<RotateView> rotateViews = new ArrayList<>() ;
    private int counter = 0 ;
    private boolean isRefreshing = false ;
    private float fullTurn = 360 ;

    /**
     * Natural height measured in init; it is the ready threshold and the height kept while
     * refreshing.
     */
    public int headerHeight;
    private StyleRefreshView refreshView ;
    private Context context;
    private LinearLayout headerLayout;
	private int state = 0 ;
    private final int halfTurn = 180 ;
    public RecylceArrowRefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public RecylceArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setTag("noPadding") ;
        this.context = context;
        headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.recylce_logo_header_loding, null);
        refreshView = (StyleRefreshView) headerLayout.findViewById(R.id.soumai_app_view) ;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);
        // The child starts at height 0, so the header stays collapsed until setVisiableHeight
        // grows it.
        addView(headerLayout, new LayoutParams(LayoutParams.FILL_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         headerHeight = getMeasuredHeight();
    }

    public void startRefreshing() {
        setState(3);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new HeaderHideTask(this), 500);
    }
    
    // grows the header by the drag distance and updates the pull state
    public void onMove(float moveRangeRate, SoleRefreshRecyclerView.LoadingListener listener){
		int  height = getVisiableHeight();
		// Does nothing for an upward drag on a closed header; once the header is open, negative
		// moves shrink it and setVisiableHeight clamps the height at 0.
		if (height > 0 || moveRangeRate > 0) {
			float realRange = moveRangeRate;
			setVisiableHeight((int)realRange+getVisiableHeight());
            // Only pull and ready are updated here. For example, with headerHeight 120, a visible
            // height of 150 gives state 1 and 80 gives state 0.
            if (state <= 1) {
            	if (getVisiableHeight() > 0) {
                 	// onPullStart fires on every move that leaves the header open, not only on the
                 	// first one.
                 	listener.onPullStart();
                }
            	if(getVisiableHeight() > headerHeight){
            		setState(1);
            	}else{
            		setState(0);
            	};
            }
        }
	}
    public void startRefreshingWithView(View view) {
         setState(3);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new HeaderViewTask(this, view), 500);
    }

    public void reset(View view) {
        int mHeight =  0 ;
    	animateHeight(mHeight, view);
        setState(0);
    }
    /**
     * Returns true only when this release moved the header from pull or ready into refreshing.
     * With headerHeight 120, a visible height of 150 in state 1 enters state 2 and animates to
     * 120, while 80 animates back to 0.
     */
    public boolean release() {
    	boolean isOnRefresh = false;
        int height = getVisiableHeight();
        if (height > headerHeight && state < 2) {
            setState(2);
            isOnRefresh = true;
        }
        if(state == 2){
        	height = headerHeight;;
        }else{
        	height = 0 ;
        }
        animateHeight(height,null);
        return isOnRefresh;
    }
    //变化头部准备刷新时候的效果
    private void animateHeight(int mHeight ,View view) {
		  // Animates from the current visible height; HeaderAnimatorListener receives this header
		  // and the optional view on each update.
		  ValueAnimator mValueAnimator = ValueAnimator.ofInt(getVisiableHeight(),mHeight);
		  mValueAnimator.setDuration(100).start();
		  mValueAnimator.addUpdateListener(new HeaderAnimatorListener(this, view));
          mValueAnimator.start();
    }

    public int getState() {
        return state;
    }
    /** 
	 * 头部视图可见高度
	 */
    public int getVisiableHeight() {
		// Reads the laid-out height, so it reflects the last layout pass rather than the last
		// setVisiableHeight call.
		return headerLayout.getHeight();
	}
    public int getmState() {
        return state;
    }
    /** 
	 * 这里面执行了动画操作
	 * States: 0 pull, 1 ready, 2 refreshing, 3 done.
	 */
    public void setState(int state) {
        // Repeated calls with the same state return early, so startLoading and stopLoading run
        // only on transitions.
        if (state == this.state) return;
        switch(state){
        case 3:
        	refreshView.stopLoading();
            break;
        case 0:
            break;
        case 1:
            break;
        case 2:     // 显示进度
        	refreshView.startLoading();
            break;
        default:
          }
        this.state = state;
    }

	  public void setVisiableHeight(int height) {
	        // Clamps negative heights, for example after a long upward drag, to 0.
	        if (height < 0) {
	            height = 0;
	        }
	       //显示头部视图
	        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerLayout
	                .getLayoutParams();
	        lp.height = height;
	        headerLayout.setLayoutParams(lp);
	    }
}
