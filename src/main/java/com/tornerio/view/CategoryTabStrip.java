/*
 * Shows a horizontally scrolling row of tabs. The tabs are either one per ViewPager page, titled
 * from the adapter's page titles, or click-only tabs built from an industry list. setViewPager
 * registers a page-change listener that records the current page and the swipe fraction. draw
 * turns these into an indicator rectangle that slides from the current tab toward the next one,
 * and paints the indicator drawable there. It then repaints the nearby tab labels in a lighter
 * color, clipped to that rectangle, and overlays edge drawables while more tabs lie off screen.
 * ensureTabVisible scrolls the strip so the indicator stays inside the visible width with a
 * margin.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.bean.IndustryItem;
import com.example.ui.R;

import java.util.List;

/**
 * 可横滑动多分类动态展示的控件
 */
public class CategoryTabStrip extends HorizontalScrollView{

	/**
	 * One listener instance, registered on the pager by setViewPager. It writes currentPage and
	 * pageOffset, which updateIndicatorRect and draw then read.
	 */
	private final PageChangeListener pageListener = new PageChangeListener();
	ViewPager viewPager;
	/**
	 * Set only by populateTabs. It stays 0 when tabs come from setListToTab, so ensureTabVisible
	 * then returns at once.
	 */
	private int pageCount;
	/**
	 * Index of the page the pager is scrolling from. It is used directly as a child index into
	 * tabContainer, which works because addTab inserts each tab at its page position.
	 */
	private int currentPage = 0 ;

	/** 最外层的容器 */
	private LinearLayout tabContainer;

	private Drawable indicatorDrawable;

	private Drawable leftEdge;
	private Drawable rightEdge;

	/** 多个Item的布局参数 */
	private LinearLayout.LayoutParams tabLayoutParams;

	/** 多分类布局的滑动位置 */
	private int scrollOffset = 0;

	/**
	 * Holds a dp count until the constructor converts it to pixels. It is the margin kept between
	 * the indicator and the visible edges; at density 2.0 it becomes 20 px.
	 */
	private int indicatorPadding = 10;

	/**
	 * One Rect reused by every updateIndicatorRect call, so draw allocates nothing per frame.
	 */
	private Rect tabRect;
	private LayoutInflater inflater;
	/**
	 * Three reusable text drawables for the tabs before, at and after the current page. draw picks
	 * one with i - currentPage + 1, which gives 0, 1 or 2.
	 */
	private TextDrawable[] textDrawables;

	/**
	 * 记录滑动的页面偏移值，包括偏移的方向
	 */
	private float pageOffset = 0f;

	/***
	 * 通过xml布局的控制属性来初始化多分类Tab
	 */
	public CategoryTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CategoryTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		inflater = LayoutInflater.from(context);
		// The size 3 must match the neighbour window in draw, or the index there would go out of
		// range.
		textDrawables = new TextDrawable[3];
		for (int i = 0; i < textDrawables.length; i++) {
			textDrawables[i] = new TextDrawable(getContext());
		}

		tabRect = new Rect();

		setFillViewport(true);//设置此属性child View会被拉伸占满较宽的那个边。
		// ViewGroups are flagged to skip their own drawing by default; clearing the flag lets the
		// overridden draw paint the indicator and edges.
		setWillNotDraw(false);

		tabContainer = new LinearLayout(context);//最外层容器
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		tabContainer.setLayoutParams(mLayoutParams);
		// The container is the scroll view's only child, so getScrollRange measures it through
		// getChildAt(0).
		addView(tabContainer);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Converts the 10 dp default into pixels for the current screen density.
		indicatorPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorPadding, dm);

		// One params object is shared by every tab. WRAP_CONTENT width makes each tab as wide as
		// its content, and MATCH_PARENT height fills the strip.
		tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

		//----设置指示滑块及边框背景----
		indicatorDrawable = getResources().getDrawable(R.drawable.bg_category_indicator);
		leftEdge = getResources().getDrawable(R.drawable.ic_category_left_edge);
		rightEdge = getResources().getDrawable(R.drawable.ic_category_right_edge);
	}


	/**
	 * 滚动使当前指示区域完全可见
	 */
	private void ensureTabVisible(int tabPosition,int offset) {
		// With no pages there is no tab child to measure, and updateIndicatorRect would fail on a
		// missing child.
		if (pageCount == 0) {
			return;
		}
		// Starting from the last scroll written leaves the position unchanged while the indicator
		// is already inside the margins.
		int newScrollX = scrollOffset;
		updateIndicatorRect(tabRect);
		// Example: width 400, scrollX 0, margin 20 and indicator right at 450. The right-edge
		// branch then gives 450 - 400 + 20 = 70, scrolling just far enough to show the indicator
		// plus the margin.
		if (tabRect.left < getScrollX() + indicatorPadding) {
			newScrollX = tabRect.left - indicatorPadding;
		} else if (tabRect.right > getScrollX() + getWidth() - indicatorPadding) {
			newScrollX = tabRect.right - getWidth() + indicatorPadding;
		}
		// scrollTo is called only when the target moved, which avoids a redundant scroll on every
		// swipe frame.
		if (newScrollX != scrollOffset) {
			scrollOffset = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	/** 添加与页面关联的Tab */
	private void addTab(final int position, String text) {
		// The vertical flag picks the layout. Both layouts need category_text and category_line
		// children, because updateIndicatorRect looks up both for every tab.
		ViewGroup tab = (ViewGroup) inflater.inflate(vertical ? R.layout.category_tab_vertical : R.layout.category_tab, this, false);
		TextView textView = (TextView) tab.findViewById(R.id.category_text);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine();
		textView.setFocusable(true);
		textView.setTextColor(getResources().getColor(R.color.gray));
		// The listener gets this strip and the tab's page index.
		tab.setOnClickListener(new CategoryTabStripClickListener(this, position));//Tab的点击监听
		// Inserting at position keeps child index equal to page index, which currentPage lookups
		// depend on.
		tabContainer.addView(tab, position, tabLayoutParams);//待添的tab，某个Pager的Position
	}

	/** 更新滑动指示器的绘制边框,通过 viewPager改变而变换*/
	private void updateIndicatorRect(Rect rect) {
		// currentPage must name an existing child, or currentTab is null.
		ViewGroup currentTab = (ViewGroup) tabContainer.getChildAt(currentPage);
		TextView currentTextView = (TextView) currentTab.findViewById(R.id.category_text);
		/** 只有当垂直显示时，横条出现，其左边的位置：currentTab.getLeft() + currentLine.getLeft(); 后面是其右边的位置- 左边的位置*/
		View currentLine = currentTab.findViewById(R.id.category_line);
		// Tab left edges are relative to tabContainer and inner view edges are relative to the
		// tab, so their sum places the line in container coordinates.
		float lineLeft = currentTab.getLeft() + currentLine.getLeft();
		float lineRight = lineLeft + currentLine.getWidth();

		/** 非垂直显示时以文字的位置为准 */
		if(!vertical){
			lineLeft =  currentTab.getLeft() + currentTextView.getLeft();
			lineRight = lineLeft + currentTextView.getWidth();
		}

		// While swiping toward the next page, both edges blend linearly toward the next tab's text
		// bounds. Example: offset 0.25, current left 100, next left 200 gives 0.25 × 200 + 0.75 ×
		// 100 = 125. The next bounds always come from the text view, even in vertical mode.
		if (pageOffset > 0.0f && currentPage < pageCount - 1) {
			ViewGroup nextTab =  (ViewGroup) tabContainer.getChildAt(currentPage + 1);
			TextView nextTextView = (TextView) nextTab.findViewById(R.id.category_text);
			float nextLineLeft = nextTab.getLeft() + nextTextView.getLeft();
			float nextLineRight = nextLineLeft + nextTextView.getWidth();
			lineLeft = (pageOffset * nextLineLeft) + ((1.0f - pageOffset) * lineLeft);//按偏移插值
			lineRight = (pageOffset * nextLineRight) + ((1.0f - pageOffset) * lineRight);
		}
		// Scroll-view padding is added because the container's coordinates start inside that
		// padding. The height follows the text view here and the line view in vertical mode.
		if(!vertical){
			rect.set(
					(int) lineLeft + getPaddingLeft(),
					currentTab.getTop() + getPaddingTop()+currentTextView.getTop(),
					(int) lineRight + getPaddingLeft(),
					currentTab.getTop() + getPaddingTop()+currentTextView.getTop()+currentTextView.getHeight());
		}else{
			rect.set(
					(int) lineLeft + getPaddingLeft(),
					currentTab.getTop() + getPaddingTop()+currentLine.getTop(),
					(int) lineRight + getPaddingLeft(),
					currentTab.getTop() + getPaddingTop()+currentLine.getTop()+currentLine.getHeight());

		}

	}

	/**
	 * 添加一个不关联页面的简单Tab
	 */
	private void addSimpleTab(String text,int pageIndex) {
		// Always uses the horizontal layout. The tab is appended, so children keep the order of
		// the list.
		ViewGroup tab = (ViewGroup) inflater.inflate(R.layout.category_tab, this, false);

		TextView textView = (TextView) tab.findViewById(R.id.category_text);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine();
		textView.setFocusable(true);
		textView.setTextColor(getResources().getColor(R.color.gray));

		// The listener gets no position, unlike pager tabs.
		tab.setOnClickListener(new CategoryTabStripEmptyClickListener(this));//Tab的点击监听
		tabContainer.addView(tab, tabLayoutParams);
	}
	/**  获取Tab在Scroller view上滚动的范围
	 */
	private int getScrollRange() {
		// Example: container 900 wide, view 400 wide, no padding gives a range of 500. The result
		// is 0 when the container fits.
		return getChildCount() > 0 ? Math.max(0, getChildAt(0).getWidth() - getWidth() + getPaddingLeft() + getPaddingRight()): 0;
	}

	public void populateTabs(){
		// Clearing first lets repeated calls rebuild the tabs without duplicates.
		tabContainer.removeAllViews();
		pageCount = viewPager.getAdapter().getCount();
		String title;
		for (int i = 0; i < pageCount; i++) {
			// The adapter must return a non-null title for every page, since toString is called on
			// it directly.
			title = viewPager.getAdapter().getPageTitle(i).toString();
			addTab(i, title);
		}
	}
	/**绘制指示滑块及边框背景*/
	@Override
	public void draw(Canvas canvas) {
		// The children are drawn first, so the indicator and the redrawn labels land on top of
		// them.
		super.draw(canvas);
		// This is null when the container is empty or currentPage lies beyond the existing tabs,
		// for example after setListToTab replaced them. In that case only the edges are drawn.
		boolean hasTab = tabContainer.getChildAt(currentPage) != null;
		if (hasTab) {
			updateIndicatorRect(tabRect);
		}
		if (hasTab && indicatorDrawable != null) {
			indicatorDrawable.setBounds(tabRect);
			indicatorDrawable.draw(canvas);
		}

		for (int i = 0; hasTab && i < tabContainer.getChildCount(); i++) {
			// Only the current tab and its two neighbours are repainted, which keeps i -
			// currentPage + 1 within the three textDrawables.
			if (i >= currentPage - 1 && i <= currentPage + 1) {
				ViewGroup child = (ViewGroup) tabContainer.getChildAt(i);
				TextView textView = (TextView) child.findViewById(R.id.category_text);
				if (textView != null) {
					TextDrawable textDrawable = textDrawables[i - currentPage + 1];

					int saveCount = canvas.save();
					updateIndicatorRect(tabRect);
					canvas.clipRect(tabRect);//只在指示区域内绘制
					textDrawable.setText(textView.getText());
					textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
					// Each label is repainted in the light color but clipped to the indicator.
					// Only the part under the indicator changes color, and the rest keeps the gray
					// set in addTab.
					textDrawable.setTextColor(getResources().getColor(R.color.lightwhite));
					// Centers the drawable on the text view. Example: text view 80 wide and
					// drawable 60 wide shifts it 10 px right of the view's left edge.
					int left = child.getLeft() + textView.getLeft() + (textView.getWidth() - textDrawable.getIntrinsicWidth()) / 2 + getPaddingLeft();
					int top = child.getTop() + textView.getTop() + (textView.getHeight() - textDrawable.getIntrinsicHeight()) / 2 + getPaddingTop();
					textDrawable.setBounds(left, top, left + textDrawable.getIntrinsicWidth(), top + textDrawable.getIntrinsicHeight());

					textDrawable.draw(canvas);
					canvas.restoreToCount(saveCount);
				}
			}
		}
		int saveCount = canvas.save();
		int scrollX = getScrollX();
		int height = getHeight();
		int width = getWidth();
		// Translating by scrollX draws the edges in screen position instead of at the content's
		// scrolled coordinates.
		canvas.translate(scrollX, 0);
		// The left edge shows only once scrolled past the start, and the right edge only while
		// scrollX is below the scroll range. Each branch restores the saved canvas state before
		// returning.
		if (leftEdge != null && scrollX > 0) {
			leftEdge.setBounds(0, 0, leftEdge.getIntrinsicWidth(), height);
			leftEdge.draw(canvas);
			if (rightEdge != null && scrollX < getScrollRange()) {
				rightEdge.setBounds(width - rightEdge.getIntrinsicWidth(), 0, width, height);
				rightEdge.draw(canvas);
				canvas.restoreToCount(saveCount);
			} else {
				canvas.restoreToCount(saveCount);
			}
		} else if (rightEdge != null && scrollX < getScrollRange()) {
			rightEdge.setBounds(width - rightEdge.getIntrinsicWidth(), 0, width, height);
			rightEdge.draw(canvas);
			canvas.restoreToCount(saveCount);
		} else {
			canvas.restoreToCount(saveCount);
		}
	}

	/**  Tab或listview相联系*/
	public void setListToTab(List<IndustryItem.ContentEntity.DataInfoEntity.MidIndustrysEntity> list){
		// Replaces pager tabs with list tabs. pageCount and currentPage keep their old values.
		tabContainer.removeAllViews();
		for (IndustryItem.ContentEntity.DataInfoEntity.MidIndustrysEntity entry :list) {
			// The entry's id is passed as the page index.
			addSimpleTab(entry.getMidIndustryName(),entry.getMidIndustryId());
		}
	}

	/** 是否垂直的显示tab项*/
	private boolean vertical = false;
	/**
	 * The flag affects tabs added after this call; updateIndicatorRect reads it on each draw.
	 */
	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setViewPager(ViewPager viewPager){
		this.viewPager = viewPager;
		if (viewPager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// setOnPageChangeListener replaces any single listener already set on the pager.
		viewPager.setOnPageChangeListener(pageListener);//监听页面的滑动
		// Tabs are built once here. populateTabs must run again if the adapter's count or titles
		// change.
		populateTabs();
	}

	private class PageChangeListener implements  ViewPager.OnPageChangeListener {

		/** ViewPager滑动状态的变化*/
		@Override
		public void onPageScrollStateChanged(int state) {
			// When a swipe settles, the first page scrolls fully left and the last page scrolls to
			// the end of the range. Other pages scroll only as much as ensureTabVisible needs.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				if (viewPager.getCurrentItem()== 0) {
					scrollTo(0,0);
				} else if(viewPager.getCurrentItem()== pageCount - 1){
					scrollTo(getScrollRange(), 0);
				} else {
					ensureTabVisible(viewPager.getCurrentItem(),0); // 如果当前选择的tab处在scrollView上不存在的时候，根据偏移量改变scrollView，改变之后会调用 onDraw();
				}
			}

		}

		/** 页面滑动偏移的变化
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// position is the page at the left during the swipe, and positionOffset is the
			// fraction moved toward the next page.
			currentPage = position;
			pageOffset = positionOffset;
			ensureTabVisible(position, (int) (positionOffset * tabContainer.getChildAt(position).getWidth()));
			// Repaints so the indicator follows the new offset.
			invalidate();
		}

		/** 页面改变的变化*/
		@Override
		public void onPageSelected(int position) {

		}
	}
}
