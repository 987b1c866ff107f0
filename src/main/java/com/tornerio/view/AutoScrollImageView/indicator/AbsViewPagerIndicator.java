/*
 * An abstract View that draws one marker slot per page of a ViewPager and can also move that pager
 * by touch. setViewPager (or bind) registers the view as the pager's page-change listener and
 * reads the page count from the adapter. The three page callbacks update currentPage, pageOffset,
 * selectedPage and scrollState, pass each call on to an optional listener, and redraw. onDraw
 * places the slots from gravity, orientation, item size and spacing. It asks the subclass to paint
 * every slot through drawUnselected, then paints the selected marker once through drawSelected. In
 * onTouchEvent, a move past the touch slop becomes a fake drag on the pager, and a tap outside the
 * marker block steps one page.
 */
package com.tornerio.view.AutoScrollImageView.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 指示器基类,提供ViewPager方式的控制
 */
abstract public class AbsViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

	/**
	 * Set from the adapter by setViewPager and overwritten by bind or setCount; it drives the slot
	 * loop in onDraw and the tap zones in onTouchEvent.
	 */
	private int pageCount = 0;//页数
	/**
	 * When true, setViewPager and setCurrentItem throw IllegalStateException instead of touching a
	 * pager.
	 */
	private boolean indicatorSet = false;

	private int orientation;//0，横屏展示   1，竖屏展示
	private float internalPadding;//元素之间的间距
	private float itemWidth;//元素的宽
	private float itemHeight;//元素的高
	private int gravity;//0，居中    1，左对齐  2 右对齐


	protected ViewPager viewPager;
	protected int currentPage;
	/**
	 * Fraction from onPageScrolled of the way from currentPage towards the next page; used only
	 * when snap is false, to slide the selected marker.
	 */
	protected float pageOffset;
	/**
	 * Last state from onPageScrollStateChanged; onPageSelected moves the marker only when this is
	 * idle, unless snap is on.
	 */
	private int scrollState;
	/**
	 * Distance in pixels that a move must exceed along the axis before it counts as a drag.
	 */
	private int touchSlop;

	/**
	 * Receives every pager callback after this view has handled it; may be null.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener;
	/**
	 * When true the selected marker jumps to selectedPage; when false it follows currentPage plus
	 * pageOffset.
	 */
	private boolean snap = false;

	private boolean clickSnapEnable = true;

	/**
	 * Slot that the selected marker sits on when snap is true.
	 */
	private int selectedPage;

	private boolean dragging;
	/**
	 * Position of the active pointer when it was last recorded; reset on each down event and moved
	 * forward only while dragging.
	 */
	private float lastX = -1;
    private float lastY = -1;
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;

	public AbsViewPagerIndicator(Context context) {
		this(context, null);
	}

	public AbsViewPagerIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AbsViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// dpToPx adds 0.5, so at density 2 a value of 5dp becomes 10.5 pixels.
		final float internalPaddingDefault = dpToPx(context, 5);
		final float itemWidthDefault = dpToPx(context, 10);
		final float itemHeightDefault = dpToPx(context, 10);


		int defaultOrinetation = 0;
		boolean defaultSnap = false;

			orientation = defaultOrinetation;
			snap = defaultSnap;
			internalPadding = internalPaddingDefault;
			// The int cast drops the fraction: at density 2, 10dp gives 20.5, which becomes a
			// width of 20, while itemHeight stays 20.5.
			itemWidth = (int) itemWidthDefault;
			itemHeight = itemHeightDefault;
			gravity = 0;
			// Uses the platform's paging slop, the same threshold family that ViewPager uses for
			// its own drags.
			touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
	}

	/**
	 * An EXACTLY spec is used as given. Otherwise the width fits the adapter's page count: 5 pages
	 * of 20 px with 10 px spacing and no padding give 100 + 40 + 1 = 141, capped by an AT_MOST
	 * size. With no pager bound, the spec size is used.
	 */
	private int measureWidth(int widthMeasureSpec) {
		int result = 0;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY) {
			//We were told how big to be
			result = widthSize;
		} else {
			if (null != viewPager) {

				final int count = viewPager.getAdapter().getCount();
				result = (int) (getPaddingLeft() + getPaddingRight() + (count * itemWidth) + (count - 1) * internalPadding + 1);
				if (widthMode == MeasureSpec.AT_MOST) {
					result = Math.min(result, widthSize);
				}
			} else {
				result = widthSize;
			}
		}
		return result;
	}

	private int measureHeight(int heightMeasureSpec) {
		int result = 0;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		if (heightMode == MeasureSpec.EXACTLY) {
			//We were told how big to be
			result = heightSize;
		} else {
			// Allows twice the item height plus padding: an item height of 20.5 with no padding
			// gives 42.
			result = (int) (2 * itemHeight + getPaddingTop() + getPaddingBottom() + 1);
			if (heightMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, heightSize);
			}
		}
		return result;
	}

	public float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density + 0.5f;
	}

	public int getCount() {
		return pageCount;
	}

	public float getInternalPadding() {
		return internalPadding;
	}

	public float getItemH() {
		return itemHeight;
	}

	public float getItemW() {
		return itemWidth;
	}

	public int getPageCount() {
		return pageCount;
	}

	/**
	 * Finds the top-left of slot 0, paints every slot, then paints the selected marker. Gravity 0
	 * centres the block, 1 puts it at the left padding, and 2 aligns it to the right padding. Any
	 * other gravity leaves the origin at 0,0.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();

		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();

		float left = 0;
		float top = 0;

		switch (gravity) {
			case 0:

				if (orientation == 0) {
					// Centres the block of pageCount slots: a width of 200 with 5 slots of 20 px
					// and 10 px spacing gives left = (200 - 150 + 10 - 1) / 2 = 29.5.
					left = paddingLeft + ((width - paddingLeft - paddingRight - (itemWidth + internalPadding) * pageCount + internalPadding - 1) / 2.0f);
					top = paddingTop + ((height - paddingTop - paddingBottom - itemHeight) / 2.0f);
				} else {
					left = paddingLeft + ((width - paddingLeft - paddingRight - itemWidth) / 2.0f);
					top = paddingTop + ((height - paddingTop - paddingBottom - (itemHeight + internalPadding) * pageCount + internalPadding - 1) / 2.0f);

				}
				break;
			case 1:
				left = paddingLeft;
				if (orientation == 0) {
					top = paddingTop + ((height - paddingTop - paddingBottom - itemHeight) / 2.0f);
				} else {
					top = paddingTop + ((height - paddingTop - paddingBottom - (itemHeight + internalPadding) * pageCount + internalPadding - 1) / 2.0f);
				}
				break;
			case 2:
				if (orientation == 0) {
					// Right-aligns the block: the same numbers with no padding give left = 200 -
					// 150 + 10 - 0 - 1 = 59.
					left = width - (itemWidth + internalPadding) * pageCount + internalPadding - paddingRight - 1;
					top = paddingTop + ((height - paddingTop - paddingBottom - itemHeight) / 2.0f);
				} else {
					left = width - itemWidth - paddingRight;
					top = paddingTop + ((height - paddingTop - paddingBottom - (itemHeight + internalPadding) * pageCount + internalPadding - 1) / 2.0f);

				}
				break;
		}

		float placeLeft;
        float placeTop;
		// Slot i is offset from the origin by i strides of item size plus spacing along the axis.
		for (int i = 0; i < pageCount; i++) {

			if (orientation == 0) {
				placeLeft = left + (i * (itemWidth + internalPadding));
				placeTop = top;
			} else {
				placeLeft = left;
				placeTop = top + (i * (itemHeight + internalPadding));
			}


			drawUnselected(canvas, placeLeft, placeTop, placeLeft + itemWidth, placeTop + itemHeight, i);
		}

		// Without snap, currentPage 1 and offset 0.5 with a stride of 30 from left 29.5 give 29.5
		// + 30 + 15 = 74.5, halfway between slots 1 and 2.
		if (orientation == 0) {
			if (snap) {
				left = left + (selectedPage * (itemWidth + internalPadding));
			} else {
				left = left + (currentPage * (itemWidth + internalPadding)) + ((itemWidth + internalPadding) * pageOffset);
			}
		} else {
			if (snap) {
				top = top + (selectedPage * (itemHeight + internalPadding));
			} else {
				top = top + (currentPage * (itemHeight + internalPadding)) + ((itemHeight + internalPadding) * pageOffset);
			}
		}

		// Drawn after the loop so the selected marker paints over its slot; the index passed is
		// currentPage even when snapping.
		drawSelected(canvas, left, top, left + itemWidth, top + itemHeight, currentPage);
	}

	/**
	 * The order matters: setViewPager writes pageCount from the adapter first, and the given count
	 * then replaces it.
	 */
	public void bind(ViewPager view, int pageCount) {
		setViewPager(view);
		this.pageCount = pageCount;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (orientation == 0) {
			setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
		} else {
			// In the vertical layout the axes swap: the width uses the item-height rule and the
			// height uses the per-page width rule.
			setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
		}
	}

	/**
	 * Called once per slot, in index order, with that slot's bounds, before drawSelected.
	 */
	abstract protected void drawUnselected(Canvas canvas, float left, float top, float right, float bottom, int index);

	/**
	 * Called once per draw, with bounds at the moving or snapped marker position.
	 */
	abstract protected void drawSelected(Canvas canvas, float left, float top, float right, float bottom, int index);

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
		if (null != pageChangeListener) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
		invalidate();
		if (null != pageChangeListener) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

	}

	@Override
	public void onPageSelected(int position) {
		// While the pager is still settling and snap is off, this call is ignored, and
		// onPageScrolled keeps the marker moving instead.
		if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
			currentPage = position;
			selectedPage = position;
			invalidate();
		}
		if (null != pageChangeListener) {
			pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		// Only one page index is saved, so both currentPage and selectedPage come back from it,
		// and the pageOffset is lost.
		currentPage = savedState.currentPage;
		selectedPage = savedState.currentPage;
		requestLayout();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		savedState.currentPage = currentPage;

		return savedState;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (super.onTouchEvent(event)) {
			return true;
		}
		// Returning false lets the event pass on when there is no pager or its adapter is empty.
		if ((viewPager == null) || (viewPager.getAdapter().getCount() == 0)) {
			return false;
		}

		final int action = (event.getAction() & MotionEventCompat.ACTION_MASK);

		switch (action) {

			case MotionEvent.ACTION_DOWN:
				activePointerId = MotionEventCompat.getPointerId(event, 0);
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				final int activePointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
				final float x = MotionEventCompat.getX(event, activePointerIndex);
                final float y = MotionEventCompat.getY(event, activePointerIndex);

				// Distance moved along the layout axis since the last recorded point. Because that
				// point only moves while dragging, the slop is measured from the down position.
				float deltaDelta = 0;
				if(orientation == 0) {
					deltaDelta = x - lastX;
				}else if(orientation == 1){
					deltaDelta = y - lastY;
				}
				if (!dragging && Math.abs(deltaDelta) > touchSlop) {
					dragging = true;
				}

				if (dragging) {
					lastX = x;
                    lastY = y;
					// Starts a fake drag on the first moving event that needs one, then feeds it
					// each delta.
					if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
						viewPager.fakeDragBy(deltaDelta);
					}
				}

				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// A tap that never became a drag and lands left or above the centred marker block
				// steps back one page; one that lands right or below steps forward. A cancel
				// consumes the event without moving the pager.
				if (!dragging && clickSnapEnable) {
					if(orientation == 0){

						final int count = getWidth();
						// Half the span of the marker block: 5 slots of 20 px with 10 px spacing
						// give (150 - 10) / 2 = 70, so on a 200 px view taps below x 30 go back
						// and taps above x 170 go forward. The zones are measured from the view
						// centre.
						final float halfContentWidth = (pageCount * (itemWidth + internalPadding) - internalPadding) / 2f;

						if (currentPage > 0 // Not the first page
								&& event.getX() < count / 2f - halfContentWidth) {
							if (action != MotionEvent.ACTION_CANCEL) {
								viewPager.setCurrentItem(currentPage - 1);
							}
							return true;
						} else if (currentPage < pageCount - 1 // Not the last page
								&& event.getX() > (count / 2f + halfContentWidth)) {
							if (action != MotionEvent.ACTION_CANCEL) {
								viewPager.setCurrentItem(currentPage + 1);
							}
							return true;
						}
					}else if(orientation == 1){
						final int count = getHeight();
						final float halfContentHeight = (pageCount * (itemHeight + internalPadding) - internalPadding) / 2f;

						if (currentPage > 0 // Not the first page
								&& event.getY() < count / 2f - halfContentHeight) {
							if (action != MotionEvent.ACTION_CANCEL) {
								viewPager.setCurrentItem(currentPage - 1);
							}
							return true;
						} else if (currentPage < pageCount - 1 // Not the last page
								&& event.getY() > (count / 2f + halfContentHeight)) {
							if (action != MotionEvent.ACTION_CANCEL) {
								viewPager.setCurrentItem(currentPage + 1);
							}
							return true;
						}
					}
				}
				dragging = false;
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				if (viewPager.isFakeDragging()) {
					viewPager.endFakeDrag();
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// The new pointer takes over, and its position is recorded so the next delta does
				// not jump.
				final int index = MotionEventCompat.getActionIndex(event);
				lastX = MotionEventCompat.getX(event, index);
                lastY = MotionEventCompat.getY(event, index);
				activePointerId = MotionEventCompat.getPointerId(event, index);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				final int pointerIndex = MotionEventCompat.getActionIndex(event);
				final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
				if (pointerId == activePointerId) {
					// When the active pointer lifts, control passes to whichever of the first two
					// pointers remains.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
				}
				lastX = MotionEventCompat.getX(event, MotionEventCompat.findPointerIndex(event, activePointerId));
                lastY = MotionEventCompat.getY(event, MotionEventCompat.findPointerIndex(event, activePointerId));
				break;
		}

		// Consuming every handled event keeps the rest of the gesture coming to this view.
		return true;
	}

	public void setClickSnapEnable(boolean clickSnapEnable) {
		this.clickSnapEnable = clickSnapEnable;
	}

	/**
	 * Redraws only when the count actually changes.
	 */
	public void setCount(int pageCount) {
		if (this.pageCount != pageCount) {
			this.pageCount = pageCount;
			invalidate();
		}
	}

	public void setCurrentItem(int item) {
		if(indicatorSet)
			throw new IllegalStateException("加入指示器集合的指示器不可调用此方法！");
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		// Moves both the pager and the local marker, then redraws.
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	public void setGravity(int gravity) {
		if (this.gravity == gravity) {
			return;
		}
		this.gravity = gravity;
		invalidate();
	}

	public void setIndicatorSet(boolean indicatorSet) {
		this.indicatorSet = indicatorSet;
	}

	public void setInternalPadding(float internalPadding) {
		this.internalPadding = internalPadding;
		invalidate();
	}

	public void setItemH(float itemH) {
		this.itemHeight = itemH;
		invalidate();
	}

	public void setItemW(float itemW) {
		if (this.itemWidth != itemW) {
			this.itemWidth = itemW;
			invalidate();
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public void setOrientation(int orientation) {
		if (orientation != 0 && orientation != 1) {
			throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
		}
		this.orientation = orientation;
		// A relayout is needed because onMeasure swaps the axes for the vertical layout.
		requestLayout();
	}

	public void setSnap(boolean snap) {
		// Causes no redraw by itself; it takes effect on the next draw.
		this.snap = snap;
	}

	/**
	 * The view must be non-null and must have an adapter. Any earlier pager has its listener
	 * cleared before the adapter check runs.
	 */
	public void setViewPager(ViewPager view) {
		if(indicatorSet)
			throw new IllegalStateException("加入指示器集合的指示器无需调用此方法！");
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(null);
		}
		final PagerAdapter adapter = view.getAdapter();
		if (adapter == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		pageCount = adapter.getCount();
		viewPager = view;
		if(!indicatorSet)
			viewPager.setOnPageChangeListener(this);
		invalidate();
	}

	/**
	 * Holds the page index after the superclass state; the Parcel constructor reads the fields in
	 * the same order that writeToParcel writes them.
	 */
	static class SavedState extends BaseSavedState {
		int currentPage;
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		SavedState(Parcel in) {
			super(in);
			currentPage = in.readInt();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(currentPage);
		}
	}

}
