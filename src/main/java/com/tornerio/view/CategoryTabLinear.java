/*
 * Draws a row of tabs tied to a ViewPager, with an indicator that slides from tab to tab as the
 * pager scrolls. setViewPager registers TabPageListener and builds one tab per page. The page
 * scroll callbacks store currentPosition and positionOffset, scroll the row to keep the indicator
 * in view, and ask for a redraw. draw works out the indicator rectangle from those two fields and
 * paints it. It then paints the current tab's text and its neighbours' text again, clipped to that
 * rectangle, in a lighter colour. Finally it adds fade edges on any side where tabs are scrolled
 * out of view.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.bean.IndustryItem;
import com.example.ui.R;

import java.util.List;

public class CategoryTabLinear extends LinearLayout {
	/**
	 * One listener instance, so calling setViewPager again registers the same object.
	 */
	private final TabPageListener pageListener = new TabPageListener();
	ViewPager viewPager;
	private LinearLayout tabContainer;
	private LayoutInflater inflater;
	/**
	 * Set only by populateTabs; scrollToSelected does nothing while it is zero.
	 */
	private int pageCount;
	private int currentPosition = 0;
	/**
	 * How far the pager has moved toward the next page, from 0 to 1, taken from the last
	 * onPageScrolled; together with currentPosition it places the indicator.
	 */
	private float positionOffset = 0;
	private Drawable indicatorDrawable;
	private Drawable leftEdge;
	private Drawable rightEdge;
	private Rect indicatorRect;
	private boolean vertical = false;
	private LinearLayout.LayoutParams tabParams;
	/**
	 * Given in dp here; the constructor turns it into pixels.
	 */
	private int edgeMargin = 10;// 边缘距离
	/**
	 * The last scroll applied by scrollToSelected; the comparison makes scrollTo run only when the
	 * target changes.
	 */
	private int scrollOffset = 0;
	/**
	 * Three reusable text drawables for the previous, current and next tab, indexed by i -
	 * currentPosition + 1.
	 */
	private TextDrawable[] textDrawables;

	public CategoryTabLinear(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CategoryTabLinear(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from(context);

		textDrawables = new TextDrawable[3];
		for (int i = 0; i < textDrawables.length; i++) {
			textDrawables[i] = new TextDrawable(getContext());
		}

		indicatorRect = new Rect();
		// A LinearLayout skips its own drawing by default; without this call, draw would never
		// paint the indicator or the edges.
		setWillNotDraw(false);
		tabContainer = new LinearLayout(context);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		addView(tabContainer);

		// At a density of 2, for example, 10 dp becomes 20 px.
		edgeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				edgeMargin, getResources().getDisplayMetrics());
		tabParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// With weight 1 on every tab, spare width is shared out equally, so narrow tabs still fill
		// the row.
		tabParams.weight = 1;

		indicatorDrawable = getResources().getDrawable(
				R.drawable.bg_category_indicator);
		leftEdge = getResources()
				.getDrawable(R.drawable.ic_category_left_edge);
		rightEdge = getResources().getDrawable(
				R.drawable.ic_category_right_edge);
	}

	/**
	 * Needs viewPager to be set and to have an adapter; it builds one tab per page with that
	 * page's title, in page order.
	 */
	public void populateTabs() {

		tabContainer.removeAllViews();

		pageCount = viewPager.getAdapter().getCount();
		for (int i = 0; i < pageCount; i++) {
			addTab(i, viewPager.getAdapter().getPageTitle(i).toString());
		}
	}

	/**
	 * Scrolls only as far as needed to bring the indicator to within edgeMargin of a visible side.
	 * Example: scrollX 0, width 300, margin 20 and indicator right at 350 give x = 350 - 300 + 20
	 * = 70.
	 */
	private void scrollToSelected(int position, int offset) {
		if (pageCount == 0) {
			return;
		}

		computeIndicatorRect(indicatorRect);

		int x = scrollOffset;

		if (indicatorRect.left < getScrollX() + edgeMargin) {
			x = indicatorRect.left - edgeMargin;
		} else if (indicatorRect.right > getScrollX() + getWidth()
				- edgeMargin) {
			x = indicatorRect.right - getWidth() + edgeMargin;
		}

		if (x != scrollOffset) {
			scrollOffset = x;
			scrollTo(x, 0);
		}
	}

	private class TabPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			// Acts only once scrolling settles: the first page snaps to the start, the last page
			// snaps to the full scroll range, and any other page is brought into view.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// 判断当前位于第几页
				if (viewPager.getCurrentItem() == 0) {
					scrollTo(0, 0);
				} else if (viewPager.getCurrentItem() == pageCount - 1) {
					scrollTo(getScrollRange(), 0);
				} else {
					scrollToSelected(viewPager.getCurrentItem(), 0);
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// The fields are stored before scrolling, because computeIndicatorRect, reached from
			// scrollToSelected and from draw, reads them; invalidate then redraws the moving
			// indicator.
			currentPosition = position;
			CategoryTabLinear.this.positionOffset = positionOffset;
			scrollToSelected(position,
					(int) (positionOffset * tabContainer.getChildAt(position)
							.getWidth()));
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {

		}

	}

	private void addTab(final int position, String tab) {
		ViewGroup category_tab;
		// vertical is read when the tab is inflated, so setVertical has to be called before the
		// tabs are built.
		if (!vertical) {
			category_tab = (ViewGroup) inflater.inflate(R.layout.category_tab,
					this, false);
		} else {
			category_tab = (ViewGroup) inflater.inflate(
					R.layout.category_tab_vertical, this, false);
		}

		TextView text = (TextView) category_tab.findViewById(R.id.category_text);
		text.setText(tab);
		text.setGravity(Gravity.CENTER);
		text.setSingleLine();

		text.setFocusable(true);

		text.setTextColor(getResources().getColor(R.color.gray));

		category_tab.setOnClickListener(new CategoryTabLinearClickListener(this,
				position));
		// Inserting at position keeps each child's index equal to its page index, which
		// computeIndicatorRect and draw depend on.
		tabContainer.addView(category_tab, position, tabParams);
	}

	private void computeIndicatorRect(Rect rect) {
		// With no tab at currentPosition, for example before any tabs exist, the rectangle is set
		// to empty.
		ViewGroup currentTab = (ViewGroup) tabContainer.getChildAt(currentPosition);
		if (currentTab == null) {
			rect.setEmpty();
			return;
		}
		TextView currentText = (TextView) currentTab.findViewById(R.id.category_text);
		View line = currentTab.findViewById(R.id.category_line);

		float lineLeft = currentTab.getLeft() + line.getLeft();
		float lineRight = lineLeft + line.getWidth();

		// In horizontal mode the indicator spans the tab's text, not the category_line view.
		if (!vertical) {
			lineLeft = currentTab.getLeft() + currentText.getLeft();
			lineRight = lineLeft + currentText.getWidth();
		}

		// Moves linearly toward the next tab's text. Example: current text from 100 to 140 and
		// next from 160 to 220 at offset 0.5 give left 130 and right 180.
		if (positionOffset > 0f && currentPosition < pageCount - 1
				&& currentPosition + 1 < tabContainer.getChildCount()) {
			ViewGroup nextTab = (ViewGroup) tabContainer.getChildAt(currentPosition + 1);
			TextView nextText = (TextView) nextTab.findViewById(R.id.category_text);

			float nextLineLeft = nextTab.getLeft() + nextText.getLeft();
			lineLeft = positionOffset * nextLineLeft + (1f - positionOffset)
					* lineLeft;
			lineRight = positionOffset * (nextLineLeft + nextText.getWidth())
					+ (1f - positionOffset) * lineRight;
		}

		// Horizontal mode takes its height from the text view, vertical mode from the line view;
		// both add this view's padding.
		if (!vertical) {
			rect.set((int) lineLeft + getPaddingLeft(),
					getPaddingTop() + currentTab.getTop() + currentText.getTop(),
					(int) lineRight + getPaddingLeft(),
					currentTab.getTop() + getPaddingTop() + currentText.getTop()
							+ currentText.getHeight()
			);
		} else {
			rect.set((int) lineLeft + getPaddingLeft(),
					getPaddingTop() + currentTab.getTop() + line.getTop(),
					(int) lineRight + getPaddingLeft(),
					currentTab.getTop() + getPaddingTop() + line.getTop()
							+ line.getHeight()
			);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		computeIndicatorRect(indicatorRect);
		if (indicatorDrawable != null) {
			indicatorDrawable.setBounds(indicatorRect);
			indicatorDrawable.draw(canvas);
		}

		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			// Only the current tab and the tabs on either side of it can overlap the indicator,
			// and there are only three TextDrawables for them.
			if (i < currentPosition - 1 || i > currentPosition + 1) {
				continue;
			}
			ViewGroup currentTab = (ViewGroup) tabContainer.getChildAt(i);

			TextView textView = (TextView) currentTab.findViewById(R.id.category_text);
			if (textView == null)
				continue;
			TextDrawable textDrawable = textDrawables[i - currentPosition + 1];

			// save and restoreToCount keep the clip to the indicator limited to this one tab's
			// text.
			final int count = canvas.save();
			computeIndicatorRect(indicatorRect);
			canvas.clipRect(indicatorRect);
			textDrawable.setText(textView.getText());
			textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
			textDrawable.setTextColor(getResources().getColor(R.color.lightwhite));

			// Centres the drawable on the tab's text view, so the light text sits exactly over the
			// gray text below it.
			int left = currentTab.getLeft()
					+ textView.getLeft()
					+ (textView.getWidth() - textDrawable.getIntrinsicWidth()) / 2
					+ getPaddingLeft();
			int top = currentTab.getTop()
					+ textView.getTop()
					+ (textView.getHeight() - textDrawable.getIntrinsicHeight())
					/ 2 + getPaddingTop();
			textDrawable.setBounds(left, top,
					left + textDrawable.getIntrinsicWidth(),
					top + textDrawable.getIntrinsicHeight());
			textDrawable.draw(canvas);
			canvas.restoreToCount(count);

		}

		final int scrollX = getScrollX();
		final int height = getHeight();
		final int width = getWidth();
		final int count = canvas.save();
		// Translating by scrollX fixes the edge drawables to the visible sides instead of letting
		// them move with the content.
		canvas.translate(scrollX, 0);

		// The left edge shows only after scrolling away from the start; the right edge shows only
		// while more content lies past the right side.
		if (leftEdge != null && scrollX > 0) {
			leftEdge.setBounds(0, 0, leftEdge.getIntrinsicWidth(), height);
			leftEdge.draw(canvas);
			if (rightEdge != null && scrollX < getScrollRange()) {
				rightEdge.setBounds(width - rightEdge.getIntrinsicWidth(), 0,
						width, height);
				rightEdge.draw(canvas);
				canvas.restoreToCount(count);
			} else {
				canvas.restoreToCount(count);
			}
		} else {
			if (rightEdge != null && scrollX < getScrollRange()) {
				rightEdge.setBounds(width - rightEdge.getIntrinsicWidth(), 0,
						width, height);
				rightEdge.draw(canvas);
				canvas.restoreToCount(count);
			} else {
				canvas.restoreToCount(count);
			}
		}

	}

	private int getScrollRange() {
		// Tab row width minus visible width plus padding, never below zero. Example: a row of 800,
		// a width of 480 and no padding give 320.
		return getChildCount() > 0 ? Math.max(
				0,
				getChildAt(0).getWidth() - getWidth() + getPaddingLeft()
						+ getPaddingRight()) : 0;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// The pager is stored before this check. Registering with setOnPageChangeListener replaces
		// any listener already set on the pager.
		if (viewPager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager.setOnPageChangeListener(pageListener);
		populateTabs();
	}

	private void addTabView(String tab, int lable) {
		ViewGroup category_tab = (ViewGroup) inflater.inflate(
				R.layout.category_tab, this, false);

		TextView text = (TextView) category_tab.findViewById(R.id.category_text);
		text.setText(tab);
		text.setGravity(Gravity.CENTER);
		text.setSingleLine();

		text.setFocusable(true);

		text.setTextColor(getResources().getColor(R.color.gray));

		category_tab.setOnClickListener(new CategoryTabLinearEmptyClickListener(this));
		tabContainer.addView(category_tab, tabParams);
	}

	public void setListToTab(List<IndustryItem.ContentEntity.DataInfoEntity.MidIndustrysEntity> list) {
		// Builds tabs from the list without a pager and does not change pageCount, which keeps the
		// value populateTabs last set, or zero.
		tabContainer.removeAllViews();
		for (IndustryItem.ContentEntity.DataInfoEntity.MidIndustrysEntity doubly : list) {
			addTabView(doubly.getMidIndustryName(), doubly.getMidIndustryId());
		}
	}

}
