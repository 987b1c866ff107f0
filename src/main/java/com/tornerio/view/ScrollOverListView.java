/*
 * List with a collapsible refresh header above the first row. initView inflates and measures the
 * header, then hides it with a negative top padding. onTouchEvent turns a downward drag, begun
 * while the first item is on top, into header padding and a state change, and refreshComplete
 * collapses the header again. Each touch phase is offered first to a replaceable
 * ListScrollOverListener that can consume it. setTitleAlpha ties an external title bar's
 * background alpha to how far the top rows have scrolled.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tornerio.view.recycleview.StyleRefreshView;
import com.example.ui.R;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ScrollOverListView extends ListView {
	 private RotateAnimation flipAnimation;
	 private RotateAnimation reverseAnimation;
	
	 private static final int DONE = 3;// 初始状态
	 /**
	  * 1 means pulled less than the header height, 0 means pulled at least that far, 2 means
	  * refreshing, and DONE means collapsed; touch handling moves between them and
	  * updateHeaderState applies them.
	  */
	 private int state;
	 private boolean pulling;// 一次下拉刷新动作的开始
	 /**
	  * Static fields are shared by every ScrollOverListView; this flag is set when a full pull is
	  * released.
	  */
	 public static boolean refreshing = true;
	 public static boolean loadingMore = false;
	 /** 是否显示分割线*/
	 public static boolean isDivider = true;

	private int headerHeight; // 头部的高度
	
	/**
	 * Screen Y of the previous handled event; each MOVE sends the difference from it to the
	 * listener.
	 */
	private int lastRawY;
	
	/** 自定义头部刷新视图*/
    private StyleRefreshView refreshView;
    private LayoutInflater inflater;
    private LinearLayout headerView;
    
    private boolean canRefresh;
    /**
     * Local Y at the start of the pull, the origin for every distance in the MOVE handling.
     */
    private int startY;
    
    View titleView;
    
    private int bottomPosition;
    
    /** 是否可用下拉刷新*/
    public boolean enabled = true;
    
	// 滑动监听器
	OnPositionChangedListener positionChangedListener;
	// 当前偏移量
	private int offset = 0;

	/** 滑动产生的对顶和底部的超出事件*/
    ListScrollOverListener scrollOverListener = new ScrollOverListNoOpTouchListener(this);
    /** 第一个显示的item的位置*/
    int firstVisible;
    
	public ScrollOverListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ScrollOverListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ScrollOverListView(Context context) {
		this(context, null);
		initView(context);
	}

	private void initView(Context context) {
		bottomPosition = 0;
		
		setCacheColorHint(Color.TRANSPARENT);
		    
		inflater = LayoutInflater.from(context);
		// Inflated with no parent, so it has no layout params until added; measureView supplies
		// defaults.
		headerView = (LinearLayout) inflater.inflate(R.layout.recylce_logo_header_loding, null);
		
		refreshView = (StyleRefreshView) headerView.findViewById(R.id.soumai_app_view);
       
		/** 测量头部view，折叠时用其高度隐藏*/
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		// Padding by minus the height keeps the header's content out of sight until a pull reduces
		// it.
		headerView.setPadding(0, -headerHeight, 0, 0);
		headerView.invalidate();

		// false makes the header row non-selectable.
		addHeaderView(headerView, null, false);
		
		ImageScrollListener imageScrollListener = new ImageScrollListener(ImageLoader.getInstance(),true,true);
		setOnScrollListener(imageScrollListener);
		//设置监听器，监听滑动
		imageScrollListener.setScrollCallback(new ScrollOverListScrollListener(this));
		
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
	
	// 计算headView的width及height值
	private void measureView(View child) {
		// An unconstrained spec yields the natural height needed for the hiding padding; only a
		// positive explicit height is enforced exactly.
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
	 * The title view is hidden on every state change and shown again only on DONE. Case 0 falls
	 * through into case 1, so both only start the animation, and their padding comes from
	 * onTouchEvent.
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
			// Opens the header to its full measured height for the refresh.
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

	/**
	 * Only the first three positions are faded: scrolling the first child 300px above the top
	 * gives time 0.6 and alpha 150. Above 500px the last alpha remains; at position 3 or beyond it
	 * is 255. This needs a title view with a background.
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
	 * loadingMore is reset regardless of enabled; the header is reset to DONE only when
	 * pull-to-refresh is enabled.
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
		if (height < 0)
			height = 0;

		// The header may have no params before its first layout; negative heights were
		// clamped to 0 above.
		ViewGroup.LayoutParams params = headerView.getLayoutParams();
		if (params == null) {
			// AbsListView.LayoutParams is the params type a list expects for its rows, including
			// header rows.
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
		}
		params.height = height;
		headerView.setLayoutParams(params);
	}

	/**
	* @return header view的尺寸
	*/
	public int getVisiableHeight() {
		// Returns 0 before the first layout, because it reads the laid-out height.
		return headerView.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// Raw Y feeds the listener delta and local Y feeds the pull distance, so the two never
		// mix.
		final int y = (int) ev.getRawY();
		super.cancelLongPress();
		//只有头部刷新功能
		switch (action) {
		
		case MotionEvent.ACTION_DOWN:
			 // Touching down with the first item on top arms a pull unless one is already active.
			 if (firstVisible == 0 && !pulling) {
				    pulling = true;
				    startY = (int) ev.getY();
			 }
			   lastRawY = y;
			   // A consuming listener keeps DOWN from the superclass.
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
				// Pull handling is skipped while a refresh is running.
				if (state != 2 && pulling && state != 4) {
					// 下拉刷新模块
					if (state == 0) {
						// Holds the list at its first row while pulling.
						setSelection(0);
						// A drag of dy pixels counts as dy/3. With height 150, dy 300 (100) means
						// a short pull and dy 450 (150) means a full pull; returning to the start
						// or above it collapses.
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
					// Sequential ifs let one MOVE step from DONE to 1 and update the padding in
					// the same pass.
					if (state == DONE) {
						if (tempY - startY > 0) {
							state = 1;
							updateHeaderState();
						}
					}
					if (state == 1) {
						// dy/3 - headerHeight uncovers the header gradually; dy 150 with height
						// 150 gives padding -100.
						headerView.setPadding(0, -1 * headerHeight+ (tempY - startY) / 3, 0, 0);
					}
					if (state == 0) {
						headerView.setPadding(0, (tempY - startY) / 3- headerHeight, 0, 0);
					}
				}
			}
			// An empty list skips the listener and lets the superclass take the move.
			if (getChildCount() == 0) {
				return super.onTouchEvent(ev);
			}
			
			// Change in screen Y since the last handled event.
			int delis = y - lastRawY;
			boolean onTouch = scrollOverListener.onTouchMove(ev, delis);
			if(onTouch){
				lastRawY = y;
				return onTouch;
			}
			
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A short pull collapses on release; a full pull switches to refreshing and keeps the
			// header open until refreshComplete.
			if (state != 2 && state != 4) {
				if (state == 1) {
					state = DONE;
					updateHeaderState();
				}
				if (state == 0) {
					state = 2;
					updateHeaderState();
					ScrollOverListView.refreshing = true;
				}

			}
			// Cleared on every UP or CANCEL, so each gesture starts its own pull.
			pulling = false;
			canRefresh = false;
			boolean isUp = scrollOverListener.onTouchEnd(ev);
			if(isUp){
				lastRawY = y;
				return isUp;
			}
			break;
		}
		
		// Only events the listener did not consume reach the superclass.
		lastRawY = y;
		return super.onTouchEvent(ev);
	}
	
	 /**
	* 设置垂直滚动超出顶部和超出底部的监听器
	* 
	* @param listener
	*/
	public void setOnScrollOverListener(ListScrollOverListener listener) {
		// Overrides the default ScrollOverListNoOpTouchListener.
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
			OnPositionChangedListener listener) {
		this.positionChangedListener = listener;
	}

	// 设置头部显示
	public void setTopPosition(int topPosition) {
		// An adapter must be set and the position must not be negative, otherwise this throws.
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
		// Performs the same checks, then keeps the value in bottomPosition.
		if (getAdapter() == null) {
			throw new NullPointerException(
					"You must set adapter before setBottonPosition!");
		}
		if (bottomPosition < 0) {
			throw new IllegalArgumentException("Bottom position must > 0");
		}
		this.bottomPosition = bottomPosition;
	}
	
	// 滑动位置监听器
    public static interface OnPositionChangedListener {
    }
    
    /**
     * onTouchEvent calls the three touch methods; when one returns true, it updates lastRawY and
     * returns true, so the superclass does not process that event.
     */
    public static interface ListScrollOverListener {
        
        /**
        * 对顶部和底部判断事件处理 
        * @param firstVisibleItem
        * @return true Listener自己消费了事件；false Listener没有消费事件， view自己消费
        */ 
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
    
    /**
     * Adds the AbsListView scroll callback to the marker type OnPositionChangedListener, so it can
     * be stored in positionChangedListener.
     */
    public static interface OnListScrollListener extends OnPositionChangedListener{
        
        
        /**
        * 列表滑动 
        * @param view
        * @param firstVisibleItem
        * @param visibleItemCount
        * @param totalItemCount
        */
        public void onScroll(AbsListView view,int firstVisibleItem,
                int visibleItemCount, int totalItemCount);

    }

	@Override
	public void setDivider(Drawable divider) {
		// Passes the divider through unchanged, null included.
		super.setDivider(divider == null ? null : divider);
	}

	public void setIsDivider(boolean isDivider) {
		// Writes the static flag, so the setting applies to every ScrollOverListView.
		ScrollOverListView.isDivider = isDivider;
	}

	// Declared here so the scroll listeners of this package can read the scroll metrics.
	@Override
	protected int computeVerticalScrollExtent() {
		return super.computeVerticalScrollExtent();
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	/**
	 * Range, extent and offset all come unchanged from AbsListView, so they share its units and
	 * can be compared with one another.
	 */
	@Override
	protected int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}
}
