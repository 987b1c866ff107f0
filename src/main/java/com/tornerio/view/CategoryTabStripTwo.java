/*
 * Shows a horizontally scrolling row of tabs, one per ViewPager page. Each tab is built from a
 * page title that may carry a second part after "#". setViewPager registers a page-change
 * listener. onPageScrolled records the current page and swipe fraction, draw uses them to slide an
 * indicator from the current tab's line view toward the next tab, and onPageSelected recolors the
 * tab texts so the selected one stands out. When there are at most five pages, every tab is given
 * a fifth of the screen width. Edge drawables mark that more tabs lie off screen, and
 * ensureTabVisible scrolls to keep the indicator inside a margin.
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

import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.util.AppTools;

/**
 * 可横滑动多分类动态展示的控件
 */
public class CategoryTabStripTwo extends HorizontalScrollView{

	/**
	 * One listener instance for the pager. It writes currentPage and pageOffset and recolors tabs
	 * on selection.
	 */
	private final PageChangeListener pageListener = new PageChangeListener();
	ViewPager viewPager;
	private int pageCount;
	/**
	 * Used directly as a child index into tabContainer; addTab inserts tabs at their page
	 * positions.
	 */
	private int currentPage = 0 ;

	/** 最外层的容器 */
	LinearLayout tabContainer;

	private Drawable indicatorDrawable;

	private Drawable leftEdge;
	private Drawable rightEdge;

	/** 多个Item的布局参数 */
	private LinearLayout.LayoutParams tabLayoutParams;

	/** 多分类布局的滑动位置 */
	private int scrollOffset = 0;

	/**
	 * Holds 10 dp until the constructor converts it to pixels. It is the margin ensureTabVisible
	 * keeps between indicator and visible edges.
	 */
	private int tabPadding = 10;

	private Rect tabRect;
	private LayoutInflater inflater;
	/**
	 * Three reusable drawables for the previous, current and next tab, indexed by i - currentPage
	 * + 1.
	 */
	private TextDrawable[] textDrawables;

	/**
	 * 记录滑动的页面偏移值，包括偏移的方向
	 */
	private float pageOffset = 0f;
	/**
	 * Screen width in pixels, read once in the constructor and used by addTab to size tabs.
	 */
	private int screenWidth;
	public CategoryTabStripTwo(Context context){
		this(context,null);
	}
	/***
	 * 通过xml布局的控制属性来初始化多分类Tab
	 */
	public CategoryTabStripTwo(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CategoryTabStripTwo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		DisplayMetrics metrics = AppTools.getDisplayMetrics(context);
		// Taken from the display metrics that AppTools returns for this context.
		screenWidth = metrics.widthPixels;
		inflater = LayoutInflater.from(context);
		textDrawables = new TextDrawable[3];
		for (int i = 0; i < textDrawables.length; i++) {
			textDrawables[i] = new TextDrawable(getContext());
		}

		tabRect = new Rect();

		setFillViewport(true);//设置此属性child View会被拉伸占满较宽的那个边。
		// Clears the ViewGroup skip-draw flag so the overridden draw runs and can paint the
		// indicator.
		setWillNotDraw(false);

		tabContainer = new LinearLayout(context);//最外层容器
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		tabContainer.setLayoutParams(mLayoutParams);
		// The container is the only child, which getScrollRange reads as getChildAt(0).
		addView(tabContainer);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);

		// This params object is shared by all tabs, and addTab may overwrite its width.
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
		// With no pages there is no tab child to measure.
		if (pageCount == 0) {
			return;
		}
		int newScrollX = scrollOffset;
		updateIndicatorRect(tabRect);
		// Example: scrollX 300, margin 20, indicator left at 250. 250 < 320, so the strip scrolls
		// to 230 and the indicator sits 20 px inside the left edge.
		if (tabRect.left < getScrollX() + tabPadding) {
			newScrollX = tabRect.left - tabPadding;
		} else if (tabRect.right > getScrollX() + getWidth() - tabPadding) {
			newScrollX = tabRect.right - getWidth() + tabPadding;
		}
		// scrollTo runs only when the target changed.
		if (newScrollX != scrollOffset) {
			scrollOffset = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	/** 添加与页面关联的Tab，不超过5个时每个Tab占屏幕宽度的五分之一 */
	private void addTab(int position, String text,String imgUrl) {
		// The layout must contain category_text and a TextView with id category_line, since both
		// are cast and used for every tab.
		ViewGroup tab = (ViewGroup) inflater.inflate(R.layout.item_minqi_icon, this, false);
		TextView textView = (TextView) tab.findViewById(R.id.category_text);
		TextView tv_line = (TextView) tab.findViewById(R.id.category_line);

		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine();
		textView.setFocusable(true);
		textView.setTextColor(getResources().getColor(R.color.category_tab_text));

		// The listener gets the strip, the page index and the tab's text view.
		tab.setOnClickListener(new TabClickListener(this,position,textView));//Tab的点击监听

		// The first tab starts highlighted because no onPageSelected call has happened yet; later
		// highlighting comes from onPageSelected.
		if(position==0){
			textView.setTextColor(getResources().getColor(R.color.bule));
		}
		// pageCount is set by populateTabs before this runs. Example: a 1080 px screen gives tabs
		// 216 px wide. The width written here stays on the shared params object for every later
		// tab.
		if(pageCount<=5){
			tabLayoutParams.width = screenWidth/5;
		}
		// Inserting at position keeps child index equal to page index.
		tabContainer.addView(tab,position,tabLayoutParams);//待添的tab，某个Pager的Position
	}

	/** 更新滑动指示器的绘制边框,通过 viewPager改变而变换*/
	private void updateIndicatorRect(Rect rect) {
		View currentTab = tabContainer.getChildAt(currentPage);
		TextView currentTextView = (TextView) currentTab.findViewById(R.id.category_text);
		/** 以横条的位置作为指示器的左右边界 */
		TextView currentLine = (TextView) currentTab.findViewById(R.id.category_line);
		// The indicator's own edges come from the line view, in container coordinates.
		float lineLeft = currentTab.getLeft() + currentLine.getLeft();
		float lineRight = lineLeft + currentLine.getWidth();

		// While swiping, both edges blend toward the next tab's text view bounds. Example: offset
		// 0.5, current line left 40, next text left 260 gives 150.
		if (pageOffset > 0.0f && currentPage < pageCount - 1) {
			View nextTab = tabContainer.getChildAt(currentPage + 1);
			TextView nextTextView = (TextView) nextTab.findViewById(R.id.category_text);
			float nextLineLeft = nextTab.getLeft() + nextTextView.getLeft();
			float nextLineRight = nextLineLeft + nextTextView.getWidth();
			lineLeft = (pageOffset * nextLineLeft) + ((1.0f - pageOffset) * lineLeft);//按偏移插值
			lineRight = (pageOffset * nextLineRight) + ((1.0f - pageOffset) * lineRight);
		}

			// The top and height follow the line view; the scroll-view padding shifts the rect
			// into drawing coordinates.
			rect.set(
					(int) lineLeft + getPaddingLeft(),
					currentTab.getTop() + getPaddingTop()+currentLine.getTop(),
					(int) lineRight + getPaddingLeft(),
					currentTab.getTop() + getPaddingTop()+currentLine.getTop()+currentLine.getHeight());

	}

	/**  获取Tab在Scroller view上滚动的范围
	 */
	private int getScrollRange() {
		// Example: container 1300 wide and view 1080 wide gives 220. Equal widths give 0.
		return getChildCount() > 0 ? Math.max(0, getChildAt(0).getWidth() - getWidth() + getPaddingLeft() + getPaddingRight()): 0;
	}

	/** 页面标题的格式为 "标题#图片地址" */
	public void populateTabs(){
		tabContainer.removeAllViews();
		// The adapter must return a non-null title for each page, since toString is called on it.
		pageCount = viewPager.getAdapter().getCount();
		String title;
		String imgUrl;
		for (int i = 0; i < pageCount; i++) {
			String pageTitle = viewPager.getAdapter().getPageTitle(i).toString();
			// Example: "News#pic" gives title "News" and imgUrl "pic". A title without "#" keeps
			// imgUrl null.
			String[] split = pageTitle.split("#");
			title = null;
			imgUrl = null;
			if(split.length>0){
				title = split[0];
			}
			if(split.length>1){
				imgUrl =split[1];
			}
			Logger.log("msg",">>>>>>>>>==="+imgUrl+">>>>>=="+title);
			addTab(i, title,imgUrl);
		}
	}
	/**绘制指示滑块及边框背景*/
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Nothing is drawn beyond the children when there are no tabs, which also skips the edge
		// drawables.
		if (tabContainer.getChildCount() == 0) {
			return;
		}
		updateIndicatorRect(tabRect);
		if (indicatorDrawable != null) {
			indicatorDrawable.setBounds(tabRect);
			indicatorDrawable.draw(canvas);
		}
		// The first tab's text size is used for all repainted labels.
		ViewGroup child1 = (ViewGroup) tabContainer.getChildAt(0);
		TextView textView1 = (TextView) child1.findViewById(R.id.category_text);
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			// Only the current tab and its neighbours are repainted, keeping i - currentPage + 1
			// within 0 to 2.
			if (i >= currentPage - 1 && i <= currentPage + 1) {
				ViewGroup child = (ViewGroup) tabContainer.getChildAt(i);
				// Here the repainted text comes from each tab's line view.
				TextView textView = (TextView) child.findViewById(R.id.category_line);
				if (textView != null) {
					TextDrawable textDrawable = textDrawables[i - currentPage + 1];

					int saveCount = canvas.save();
					updateIndicatorRect(tabRect);
					// Clipping to the indicator limits the blue repaint to the part of the label
					// the indicator covers.
					canvas.clipRect(tabRect);//只在指示区域内绘制
					textDrawable.setText(textView.getText());
					textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView1.getTextSize());
					textDrawable.setTextColor(getResources().getColor(R.color.boom_blue_line));
					// Centers the drawable on the line view. Example: view 100 wide and drawable
					// 70 wide gives an offset of 15.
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
		// Translating by scrollX keeps the edge drawables at fixed screen positions.
		canvas.translate(scrollX, 0);
		// The left edge shows only when scrolled from the start, and the right edge only while
		// below the scroll range. Each path restores the canvas.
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
	public void setViewPager(ViewPager viewPager){
		this.viewPager = viewPager;
		if (viewPager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// This replaces any listener already set on the pager with setOnPageChangeListener.
		viewPager.setOnPageChangeListener(pageListener);//监听页面的滑动
		// Tabs are built once. populateTabs must run again after adapter changes.
		populateTabs();
	}

	private class PageChangeListener implements  ViewPager.OnPageChangeListener {

		/** ViewPager滑动状态的变化*/
		@Override
		public void onPageScrollStateChanged(int state) {
			// After a swipe settles, the first page snaps left and the last page snaps to the end.
			// Other pages scroll only as needed.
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
			// position is the left page of the swipe, and positionOffset is its fraction toward
			// the next.
			currentPage = position;
			pageOffset = positionOffset;
			ensureTabVisible(position, (int) (positionOffset * tabContainer.getChildAt(position).getWidth()));
			invalidate();
		}

		/** 页面改变的变化，选中的Tab文字高亮*/
		@Override
		public void onPageSelected(int position) {
			// Every tab's text is reset on each selection, so exactly the selected index is blue
			// and all others use the normal tab color.
			int childCount = tabContainer.getChildCount();
			for (int i = 0; i < childCount; i++) {
				ViewGroup childAt = (ViewGroup) tabContainer.getChildAt(i);
				TextView textView = (TextView) childAt.findViewById(R.id.category_text);
				textView.setTextColor(i!=position?getResources().getColor(R.color.category_tab_text):getResources().getColor(R.color.bule));
			}
		}
	}
}
