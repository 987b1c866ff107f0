/*
 * Grid with a pull-to-refresh header. The header is measured once and hidden by a negative top
 * padding equal to its height, and onTouchEvent uncovers it by a third of the finger's travel
 * while the first visible item is 0. The state field tracks a short pull, a full pull, refreshing
 * or done, and decides on release whether the header opens fully and StyleRefreshView starts, or
 * the header collapses again. refreshComplete returns the header to the hidden state. Each touch
 * phase is also offered to scrollOverListener, which can consume the event before the superclass
 * scrolls.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.tornerio.view.recycleview.StyleRefreshView;
import com.example.ui.R;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ScrollOverGridView extends HeaderGridView {
	 private RotateAnimation flipAnimation;
	 private RotateAnimation reverseAnimation;
	
	 
	 private static final int DONE = 3;// 初始状态
	 /**
	  * Header state: 1 while pulled less than the header's height, 0 once pulled at least that
	  * far, 2 while refreshing, DONE when collapsed; initView starts it at DONE.
	  */
	 private int state;
	 private boolean pulling;// 一次下拉刷新动作的开始
	 /**
	  * Static, so this flag and loadingMore are shared by every ScrollOverGridView; releasing from
	  * state 0 sets refreshing, and refreshComplete clears loadingMore.
	  */
	 public static boolean refreshing = true;
	 public static boolean loadingMore = false;
	 
	private int headerHeight; // 头部的高度
	
	/**
	 * Raw screen Y of the last handled event, used to compute the deltaY given to onTouchMove.
	 */
	private int lastRawY;
	
	/** 自定义头部刷新视图*/
    private StyleRefreshView refreshView;
    private LayoutInflater inflater;
    private LinearLayout headerView;
    
    private boolean canRefresh;
    /**
     * View-local Y where the current pull began; pull distance is measured from here.
     */
    private int startY;
    
    View titleView;
    
    private int bottomPosition;
    
    /** 是否可用下拉刷新*/
    public boolean enabled = true;
    
	// 滑动监听器
	ScrollOverListView.OnPositionChangedListener positionChangedListener;
	// 当前偏移量
	private int offset = 0;

	/** 滑动产生的对顶和底部的超出事件*/
    GridScrollOverListener scrollOverListener = new ScrollOverGridNoOpTouchListener(this);
    /** 第一个显示的item的位置*/
    int firstVisible;
    
	public ScrollOverGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ScrollOverGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ScrollOverGridView(Context context) {
		super(context);
		initView(context);	
	}

	private void initView(Context context) {
		bottomPosition = 0;
		
		setCacheColorHint(Color.TRANSPARENT);

		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.recylce_logo_header_loding, null);
		
		refreshView = (StyleRefreshView) headerView.findViewById(R.id.soumai_app_view);
       
        /** 测量头部view，折叠时用其高度隐藏*/
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		// A top padding of minus the measured height moves all the header's content above its top
		// edge, collapsing it; the pull code later adds to this padding to uncover it.
		headerView.setPadding(0, -headerHeight, 0, 0);
		headerView.invalidate();

		// Added as a non-selectable header, so it is never selected as an item.
		addHeaderView(headerView, null, false);

		ImageScrollListener imageScrollListener = new ImageScrollListener(ImageLoader.getInstance(),true,true);
		setOnScrollListener(imageScrollListener);
		
		//设置监听器，监听滑动
		imageScrollListener.setScrollCallback(new ScrollOverGridScrollListener(this));
	
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);
		reverseAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);

		state = DONE;
	}
	
	/**
	 * Any call first hides a visible title view, and only the DONE branch shows it again, so the
	 * title stays hidden through pulling and refreshing. States 0 and 1 share one branch that only
	 * starts the animation, because onTouchEvent sets their padding itself.
	 */
	private void updateHeaderState() {
		
		if (titleView != null) {
			if(titleView.getVisibility() == VISIBLE){
				titleView.setVisibility(GONE);
			}
		}
		
		switch (state) {
		case 0:// 松开刷新

		case 1:// 释放刷新
			refreshView.startRefresh();
			break;

		case 2:// 正在刷新
			// Zero padding shows the header at exactly its measured height while the refresh runs.
			headerView.setPadding(0, 0, 0, 0);
			refreshView.startRefresh();
			break;
			
		case DONE:// 初始状态
			//如果是三表示刷新完成
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			refreshView.stopRefresh();
			if (titleView != null) {
				if(titleView.getVisibility() == GONE){
					titleView.setVisibility(VISIBLE);
				}
			}
			break;
		}
	}

	// 计算headView的width及height值
	private void measureView(View child) {
		// Measuring with a zero, unconstrained parent spec lets the header report its natural
		// height before it is attached; a positive layout height is used exactly, and otherwise
		// the height is left unconstrained.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}

		child.measure(childWidthSpec, childHeightSpec);
	}
	
	/**
	 * For the first three items, alpha follows how far the first child has scrolled above the top.
	 * A child top of -200 gives offset 200, time 0.4 and alpha 100; offsets above 500 or below 0
	 * leave the alpha unchanged. From item 3 on, the background is opaque. titleView and its
	 * background must be set, or this throws NullPointerException.
	 */
	final void setTitleAlpha(int firstVisibleItem){
        Log.d("hx","firstVisibleItem "+firstVisibleItem);
        if(firstVisibleItem < 3){
            int offset = 0;
            View holdView = getChildAt(0);
            if(holdView != null){
                offset = 0 - holdView.getTop();
            }
            Log.d("hx","offset "+offset);

            float time = (offset * 1f/500f);
            Log.d("hx",""+time);
            if(time >= 0 && time <= 1) {
                    titleView.getBackground().setAlpha(offset/2);
            }
        }else{
            titleView.getBackground().setAlpha(255);
        }
    }
	
	/**
	 * loadingMore is cleared even when pull-to-refresh is disabled; only an enabled view collapses
	 * the header and stops the animation.
	 */
	public void refreshComplete() {
		
		loadingMore = false;
		
		if (!enabled) {
			return;
		}
		state = DONE;
		updateHeaderState();
	}
	
	/**
	* 设置Header中view的尺寸
	*/
	public void setVisiableHeight(int height) {
		// Negative heights are clamped to 0; the header carries the params of the grid's header
		// container.
		if (height < 0)
			height = 0;

		// setLayoutParams requests a new layout, so the height takes effect on the next pass.
		ViewGroup.LayoutParams params = headerView.getLayoutParams();
		params.height = height;
		headerView.setLayoutParams(params);
	}

	/**
	* @return header view的尺寸
	*/
	public int getVisiableHeight() {
		// This is the laid-out height, so it is 0 until the header has gone through layout.
		return headerView.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Pull distance uses view-local getY, while the delta for scrollOverListener uses raw
		// screen Y, which is why startY and lastRawY are tracked separately.
		final int action = ev.getAction();
		final int y = (int) ev.getRawY();
		super.cancelLongPress();
		//只有头部刷新功能
		switch (action) {
		
		case MotionEvent.ACTION_DOWN:
			 // A pull starts at DOWN only when the first item is at the top and no pull is already
			 // under way.
			 if (firstVisible == 0 && !pulling) {
				    pulling = true;
				    startY = (int) ev.getY();
			 }
			   lastRawY = y;
			   // If the listener consumes DOWN, the superclass never receives it.
			   boolean isDown = scrollOverListener.onTouchBegin(ev);
			   if(isDown){
				   lastRawY = y;
				   return isDown;
			   }
			break;
		case MotionEvent.ACTION_MOVE:
			int tempY = (int) ev.getY();
			if (enabled) {
				if (!pulling && firstVisible == 0) {
					pulling = true;
					startY = tempY;
				}
				// While refreshing, movement does not change the header.
				if (state != 2 && pulling && state != 4) {
					// 下拉刷新模块
					if (state == 0) {
						// Keeps the grid at its first item while the header is being pulled.
						setSelection(0);
						// The distance is divided by 3. With headerHeight 150, a 300px drag gives
						// 100, which stays in state 1; a 450px drag gives 150, which moves to
						// state 0. Dragging back to or above the start returns to DONE.
						if ((tempY - startY) / 3 < headerHeight && tempY - startY > 0) {
							state = 1;
							updateHeaderState();
						}
						else if (tempY - startY <= 0) {
							state = DONE;
							updateHeaderState();
						}
					}

					if (state == 1) {
						setSelection(0);
						if ((tempY - startY) / 3 >= headerHeight) {
							state = 0;
							canRefresh = true;
							updateHeaderState();
						}
						else if (tempY - startY <= 0) {
							state = DONE;
							updateHeaderState();
						}
					}
					// These checks run in order, so a single MOVE can go from DONE to 1 and also
					// set the padding in the same call.
					if (state == DONE) {
						if (tempY - startY > 0) {
							state = 1;
							updateHeaderState();
						}
					}
					if (state == 1) {
						// Padding is dy/3 - headerHeight: a 300px drag with height 150 gives -50,
						// which shows 100px of the header.
						headerView.setPadding(0, -1 * headerHeight+ (tempY - startY) / 3, 0, 0);
					}
					if (state == 0) {
						headerView.setPadding(0, (tempY - startY) / 3- headerHeight, 0, 0);
					}
				}
			}
			// With no children, the listener is skipped and the superclass handles the move.
			if (getChildCount() == 0) {
				return super.onTouchEvent(ev);
			}
			int delis = y - lastRawY;
			
			boolean onTouch = scrollOverListener.onTouchMove(ev, delis);
			if(onTouch){
				lastRawY = y;
				return onTouch;
			}
			
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release decides the outcome: a short pull (state 1) collapses, and a full pull
			// (state 0) enters state 2 with the header fully shown.
			if (state != 2 && state != 4) {
				if (state == 1) {
					state = DONE;
					updateHeaderState();
				}
				if (state == 0) {
					state = 2;
					updateHeaderState();
					refreshing = true;
				}

			}
			// Reset on every UP or CANCEL, so the next gesture must begin a new pull.
			pulling = false;
			canRefresh = false;
			
			boolean isUp = scrollOverListener.onTouchEnd(ev);
			if(isUp){
				lastRawY = y;
				return isUp;
			}
			
			break;
		}

		// Reached only when the listener did not consume the event.
		lastRawY = y;
		return super.onTouchEvent(ev);
	}
	
	 /**
	* 设置垂直滚动超出顶部和超出底部的监听器
	* 
	* @param listener
	*/
	public void setOnScrollOverListener(GridScrollOverListener listener) {
		// Replaces the default ScrollOverGridNoOpTouchListener set in the field initializer.
		this.scrollOverListener = listener;
	}
	
	 public void setTitleView(View titleView){
		   this.titleView = titleView;
	    }
	/**
	* 设置滑动停止滚动的监听器
	* 
	* @param listener
	*/
	public void setOnPositionChangedListener(
			ScrollOverListView.OnPositionChangedListener listener) {
		this.positionChangedListener = listener;
	}

	// 设置头部显示
	public void setTopPosition(int topPosition) {
		// Throws if no adapter is set or if the position is negative; zero is accepted.
		if (getAdapter() == null) {
			throw new NullPointerException(
					"You must set adapter before setTopPosition!");
		}
		if (topPosition < 0) {
			throw new IllegalArgumentException("Top position must > 0");
		}
	}

	// 设置底部显示
	public void setBottomPosition(int bottomPosition) {
		// Has the same checks as setTopPosition, then stores the value in bottomPosition.
		if (getAdapter() == null) {
			throw new NullPointerException(
					"You must set adapter before setBottonPosition!");
		}
		if (bottomPosition < 0) {
			throw new IllegalArgumentException("Bottom position must > 0");
		}
		this.bottomPosition = bottomPosition;
	}
    
    /**
     * onTouchEvent calls onTouchBegin, onTouchMove and onTouchEnd; a true result makes
     * onTouchEvent return true without passing that event to the superclass.
     */
    public static interface GridScrollOverListener {
        
        public boolean onScrollPosition(int firstVisibleItem);
        
        /**
        * 触碰滑动 
        * @param ev 
        * @param deltaY 
        * @return true Listener自己消费了移动事件；false Listener没有消费移动事件， view自己消费
        */ 
       public boolean onTouchMove(MotionEvent ev, int deltaY);
       
       /**
        * 触碰开始 
        * @param ev 
        * @return true Listener自己消费了Touch Begin事件；false Listener没有消费TouchBegin事件， view自己消费
        */
       public boolean onTouchBegin(MotionEvent ev);
       
       /**
        * 触碰结束 
        * @param ev 
        * @return true Listener自己消费了touchend事件；false Listener没有消费touchend事件， view自己消费
        */  
       public boolean onTouchEnd(MotionEvent ev);

   }
}
