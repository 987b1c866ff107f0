/*
 * A ListView with a pull-down header. The header is measured and hidden behind negative top
 * padding, and touch moves drag it into view at a third of the finger distance. Releasing once the
 * drag reaches the header's full height switches the header to a refreshing look, which stays
 * until showLoading hides it. onTouchEvent drives a small state machine through updateHeader,
 * which makes every header widget change, and forwards down, move and up events to a
 * ScrollOverListener that may consume them before the list handles them.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.ui.R;

public class ScrollTitleOverListView extends ListView {

    /**
     * When false, move events skip header tracking but are still forwarded to scrollOverListener
     * and the list.
     */
    public boolean touchEnabled = true;
    /**
     * Static, so one value is shared by every instance; the touch-up that starts a refresh sets it
     * to true.
     */
    public static boolean pullEnabled = true;
    /**
     * Static and shared by every instance; setIsDivider writes it.
     */
    public static boolean isDivider = true;

    /**
     * Like REFRESHING, this state blocks every header change on move and up.
     */
    private final static int LOADING = 4;
    /**
     * PULL_TO_REFRESH is entered once the drag reaches the header's full height and shows the
     * release prompt; RELEASE_TO_REFRESH covers a shorter downward drag.
     */
    private final static int PULL_TO_REFRESH  = 0;
    private final static int RELEASE_TO_REFRESH = 1;
    private final static int REFRESHING     =     2;
    private final static int DONE        =      3;
    PositionListener positionListener;
    /**
     * Starts as an EmptyTouchListener bound to this list; onTouchEvent forwards down, move and up
     * to whatever listener is set here.
     */
    ScrollOverListener scrollOverListener = new EmptyTouchListener(this);
    private LinearLayout headView;
    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    private RotateAnimation flipUpAnimation,flipDownAnimation;
    private LayoutInflater inflater;
    /**
     * Set when a drag crosses into PULL_TO_REFRESH, so updateHeader turns the arrow back down when
     * the drag shrinks; cleared on up and cancel.
     */
    private boolean flipped;
    private int state;
    /**
     * View-relative Y where header tracking began; every pull distance is measured from it.
     */
    private int startY;
    /**
     * True while a gesture is tracked for the header; it is set on down or on the first move, and
     * only while firstItem is 0.
     */
    private boolean touching;
    /**
     * Measured once in initView; the hidden header's top padding is its negative.
     */
    private int headHeight;
    private int bottomPosition;

    int firstItem;

    /**
     * Screen Y of the previous event, so the delta passed to onTouchMove is the step since the
     * last event, not since the gesture began.
     */
    private int lastRawY;



    public ScrollTitleOverListView(Context context)
    {
        this(context,null);
    }

    public ScrollTitleOverListView(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        initView(context);
    }

    public ScrollTitleOverListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context,attrs,defStyle);
        initView(context);

    }



    private void initView(Context pContext ) {

        bottomPosition = 0;
        setCacheColorHint(Color.TRANSPARENT);
        inflater = LayoutInflater.from(pContext);
        headView = (LinearLayout) inflater.inflate(R.layout.pull_down_head, null);
        arrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
        tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
        // The header is measured before it is attached so its height is known now; a top padding
        // of minus that height hides it above the first row.
        measureView(headView);
        headHeight = headView.getMeasuredHeight();
        headView.setPadding(0, -1 * headHeight, 0, 0);
        headView.invalidate();
        // Added as a non-selectable header with no data object.
        this.addHeaderView(headView, null, false);
        // 注册监听器
        ImageScrollListener imageScrollListener = new ImageScrollListener(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), true ,true );
        setOnScrollListener( imageScrollListener);
        imageScrollListener.setTitleScrollListener(new ImageScrollListener.OnScrollListener() {

            @Override
			public void onScrollTitle(int pStartY, int pHeight) {
            }
        });
        //箭头向上的动画
        flipUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250);
        // Fill-after keeps the arrow at its end angle once the 250 ms turn ends, so it stays
        // pointing up until flipDownAnimation runs.
        flipUpAnimation.setFillAfter(true);
        // 箭头向下的动画
        flipDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setFillAfter(true);
        // 初始为“下拉刷新”状态
        state = DONE;
    }



    /**
     * @function 测量头布局的大小
     * @params [pView]
     * @return void
     */
    private void measureView(View pView) {

        // Builds measure specs as a parent would: width from the layout width against an
        // unspecified parent, and height exact when the layout gives a positive height, otherwise
        // unspecified so the view takes its natural height.
        ViewGroup.LayoutParams p = pView.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height;
        int tempHeight = p.height;
        if (tempHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        pView.measure(width, height);
    }



    // 根据当前状态更新头部视图
    private void updateHeader() {
        // Only REFRESHING, which shows the whole header, and DONE, which hides it again, change
        // the padding here; the two drag states leave padding to onTouchEvent.
        switch (state) {
            case RELEASE_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                // The arrow turns back down only when an earlier PULL_TO_REFRESH turned it up.
                if (flipped) {
                    flipped = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(flipDownAnimation);
                }
                tipsTextView.setText("下拉刷新");
                break;
            case REFRESHING:
                headView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextView.setText("正在刷新...");
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
            case DONE:
                headView.setPadding(0, -1 * headHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.pull_down_arrow);
                tipsTextView.setText("下拉刷新");
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
            case PULL_TO_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                // Runs each time this state is entered, turning the arrow from 0 to -180 degrees.
                arrowImageView.startAnimation(flipUpAnimation);
                tipsTextView.setText("松开刷新");
                break;
        }
    }


    /**
     * 将数据加载到View中展示给用户的时候，调用此方法显示给用户加载数据结束或返回刷新的结果
     */
    public void showLoading() {
        // DONE hides the header behind negative padding; the text set here stays on the
        // last-updated line for the next pull.
        state = DONE;
        lastUpdatedTextView.setText("正在加载数据,请稍候...");
        updateHeader();
    }



    // 先按原规格测量，再以最大高度展开全部内容
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, since its top two bits
        // carry the mode; with AT_MOST the list measures every row and reports their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int rawY = (int) event.getRawY();
        // Every touch event cancels any pending long press on the list.
        cancelLongPress();
        switch (action)
        {

            // Down starts header tracking only when no gesture is tracked and firstItem is 0; if
            // the listener consumes the event, ListView never sees it.
            case MotionEvent.ACTION_DOWN:
            {
                // 如果不是列头放下并且没处理过
                    if(firstItem == 0 && !touching) {
                        touching = true;
                        startY = (int) event.getY();
                    }
                lastRawY = rawY;
                boolean ret = scrollOverListener.onTouchDown(event);
                if(ret) {
                    lastRawY = rawY;
                    return ret;
                }
            }
            break;


            case MotionEvent.ACTION_UP:
                // A short pull (RELEASE_TO_REFRESH) snaps back to hidden, while a full-height pull
                // (PULL_TO_REFRESH) becomes REFRESHING with the header fully shown; the second
                // check fails after the first transition, so only one happens.
                if(state != REFRESHING && state != LOADING) {
                    if(state == RELEASE_TO_REFRESH) {
                        state = DONE;
                        updateHeader();
                    }
                    if(state == PULL_TO_REFRESH) {
                        // 更新首部
                        state = REFRESHING;
                        updateHeader();
                        pullEnabled = true ;
                    }
                }
                // Tracking ends on every up, even while refreshing, so the next gesture has to
                // start it again.
                touching = false;
                flipped = false;

                boolean ret = scrollOverListener.onTouchUp(event) ;
                if(ret) {
                    lastRawY = rawY;
                    return ret;
                }
                break;


            // Cancel drops an unfinished pull back to hidden and does not notify
            // scrollOverListener.
            case MotionEvent.ACTION_CANCEL:
                if(state == RELEASE_TO_REFRESH || state == PULL_TO_REFRESH) {
                    state = DONE;
                    updateHeader();
                }
                touching = false;
                flipped = false;
                break;


            case MotionEvent.ACTION_MOVE:
                int tempY = (int) event.getY();
                if(touchEnabled) {
                    if(!touching && firstItem == 0) {
                        touching = true;
                        startY = tempY;
                    }
                    // With headHeight 60, a 90 px drag gives 90 / 3 = 30 < 60, so
                    // RELEASE_TO_REFRESH with top padding -60 + 30 = -30; at 180 px, 180 / 3 = 60,
                    // so PULL_TO_REFRESH with padding 0; dragging back to or above startY returns
                    // to DONE.
                    if(state != REFRESHING && touching && state != LOADING) {
                        if (state == PULL_TO_REFRESH) {
                            // Keeps the header row at the top of the list while the drag goes on.
                            setSelection(0);
                                // 拉动距离回到头部高度以内
                                if ((tempY - startY) / 3 < headHeight && tempY - startY > 0) {
                                    state = RELEASE_TO_REFRESH;
                                    updateHeader();
                                } else if (tempY - startY <= 0) {
                                    // 推回到起点
                                    state = DONE;
                                    updateHeader();
                                }
                        }
                        if (state == RELEASE_TO_REFRESH) {
                            setSelection(0);

                            // 拉动距离超过头部高度
                            if ((tempY - startY) / 3 >= headHeight) {
                                state = PULL_TO_REFRESH;
                                flipped = true;
                                updateHeader();
                            } else if (tempY - startY <= 0) {
                                state = DONE;
                                updateHeader();
                            }
                        }
                        // The blocks run in order within one event, so a state set by an earlier
                        // block is seen by later ones: from DONE a downward drag becomes
                        // RELEASE_TO_REFRESH here and gets its padding below in the same event.
                        if (state == DONE && tempY - startY > 0) {
                            state = RELEASE_TO_REFRESH;
                            updateHeader();
                        }

                        if(state == RELEASE_TO_REFRESH) {
                            headView.setPadding(0, -1 * headHeight +(tempY - startY)/3, 0, 0);
				    	}
                        if (state == PULL_TO_REFRESH) {
                            headView.setPadding(0, -1 * headHeight + (tempY - startY) / 3, 0, 0);
                        }
                    }
                }

                // With no child views the event goes straight to ListView without consulting
                // scrollOverListener.
                if(this.getChildCount() == 0) {
                    return super.onTouchEvent(event) ;
                }
                int rawDeltaY = rawY - lastRawY;
                // ret is the variable declared in the ACTION_UP case, since all cases share one
                // switch scope; it is assigned here before it is read.
                ret = scrollOverListener.onTouchMove(event, rawDeltaY) ;
                if(ret) {
                    lastRawY = rawY;
                    return ret;
                }
                break;
        }
        // Any event the listener did not consume updates lastRawY and then gets ListView's normal
        // handling.
        lastRawY = rawY;
        return super.onTouchEvent(event);
    }

    /**
     * Requires an adapter to be set first and rejects negative positions before storing the value.
     */
    public void setBottomPosition(int position) {
        if (getAdapter() == null)
        {
            throw new NullPointerException(
                    "You must set adapter before setBottonPosition!");
        }
        if (position < 0)
        {
            throw new IllegalArgumentException("Bottom position must > 0");
        }
        bottomPosition = position;
    }

    @Override
    public void setDivider(Drawable divider) {

        super.setDivider(divider);
    }

    /**
     * Writes the static flag, so the change applies to every instance.
     */
    public void setIsDivider(boolean pIsDivider) {

        isDivider = pIsDivider;
    }

    public void setOnPositionChangedListener(PositionListener listener)
    {
        this.positionListener = listener;
    }

    /**
     * onTouchEvent consults whatever listener is set here at each event.
     */
    public void setOnScrollOverListener(ScrollOverListener listener) {
        this.scrollOverListener = listener;
    }

    /**
     * Checks the same preconditions as setBottomPosition: an adapter must be set and the position
     * must not be negative.
     */
    public void setTopPosition(int position)
    {
        if (getAdapter() == null)
        {
            throw new NullPointerException(
                    "You must set adapter before setTopPosition!");
        }
        if (position < 0)
        {
            throw new IllegalArgumentException("Top position must > 0");
        }
    }

    /**
     * 滚动位置监听
     */
    public interface ScrollPositionListener extends PositionListener
    {
        /**
         * 滚动时调用
         * 
         * @param view
         *            ListView
         * @param firstVisibleItem
         *            起始位置
         * @param visibleItemCount
         *            可见个数
         * @param totalItemCount 工程数据条数
         */
        void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount);
    }

    /**
     * Marker interface with no methods; setOnPositionChangedListener takes it, and
     * ScrollPositionListener adds onScroll to it.
     */
    public static interface PositionListener
    {
        // 无抽象方法
    }

    /**
     * A true result from a touch method consumes the event: onTouchEvent records the raw Y and
     * skips ListView's own handling.
     */
    public static interface ScrollOverListener {

        //抽象方法
        public boolean onTouchDown(MotionEvent event);
        /**
         * deltaY is the screen Y change since the previous event, positive when the finger moves
         * down.
         */
        public boolean onTouchMove(MotionEvent event, int deltaY);
        public boolean onTouchUp(MotionEvent event);

        public boolean onOverScroll(int deltaY);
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

	@Override
	protected int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}
}
