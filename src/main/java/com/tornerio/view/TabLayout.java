/*
 * Keeps the tabs in an ArrayList and their TextViews in one LinearLayout strip, TabIndicator,
 * which the constructor adds as this scroll view's child. Every selection, whether by tap,
 * Tab.select, addTab or a page change, goes through selectTab. selectTab marks the view as
 * selected, moves the indicator, scrolls the row in scrollable mode and moves the pager if its
 * page differs. A tab's position is both its index in tabs and its index among the strip's
 * children, so the two must change together.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row of tabs with an indicator line under the selected one. The indicator slides to a newly
 * selected tab and, in scrollable mode, the row scrolls to keep that tab in view. Tabs come from
 * TabItem children in the layout, from addTab, or from a ViewPager's page titles
 * (setupWithViewPager), in which case tabs and pages follow each other.
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * Modes for setTabMode; scrollable is the default.
     */
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * Milliseconds for both the indicator slide and the row scroll.
     */
    private static final int ANIMATION_DURATION = 300;

    /** One tab: its text, icon and place in the row. */
    public static class Tab {
        /**
         * The layout this tab belongs to; select hands the tab to it.
         */
        private final TabLayout parent;
        private CharSequence text;
        private Drawable icon;
        private int id = View.NO_ID;
        /**
         * Index in tabs and among the strip's children, set by addTab; -1 until the tab is added.
         */
        int position = -1;
        /**
         * The tab's TextView in the strip; it is null until addTab, which applies any text and
         * icon set before then.
         */
        TextView view;

        Tab(TabLayout parent) {
            this.parent = parent;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            if (view != null) {
                // The icon is placed above the text at its intrinsic size.
                view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    /** The strip holding the tab views; draws the indicator between left and right. */
    class TabIndicator extends LinearLayout {
        /**
         * Index of the tab the indicator rests on; onLayout uses it to keep the indicator under
         * that tab after a relayout.
         */
        int position;
        float offset;
        /**
         * -1 until the indicator is first placed; while it is -1, moveIndicatorTo jumps rather
         * than animating.
         */
        private int indicatorLeft = -1;
        private int indicatorRight = -1;
        private final Paint paint = new Paint();
        private final int indicatorHeight;

        TabIndicator(Context context) {
            super(context);
            // A ViewGroup skips onDraw by default, so drawing is turned on for the indicator.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            paint.setColor(Color.parseColor("#ff7200"));
            // The line is 2 dp thick, for example 6 px at density 3.
            indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        }

        void updateIndicator(int left, int right) {
            // Redraws only when an edge actually moves.
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left;
                indicatorRight = right;
                invalidate();
            }
        }

        void moveIndicatorTo(int newPosition) {
            View target = getChildAt(newPosition);
            if (target == null) {
                return;
            }
            int endLeft = target.getLeft();
            int endRight = target.getRight();
            // Before the first placement, or before the strip has been laid out, there is nothing
            // to slide from, so the indicator jumps to the target tab.
            if (indicatorLeft < 0 || getWidth() == 0) {
                position = newPosition;
                offset = 0;
                updateIndicator(endLeft, endRight);
                return;
            }
            // Animates a value from 0 to 1 over 300 ms, decelerating; TabIndicatorListener is
            // given the start and end edges, and TabSelectListener the new position.
            AnimatorWrapper animator = new AnimatorWrapper(new ObjectAnimatorImpl());
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(ANIMATION_DURATION);
            animator.setFloatValues(0, 1);
            animator.addUpdateListener(new TabIndicatorListener(this, indicatorLeft, endLeft,
                    indicatorRight, endRight));
            animator.addListener(new TabSelectListener(this, newPosition));
            animator.start();
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Keeps the indicator under the tab at position when tab widths change, for example
            // after setTabMode.
            View selected = getChildAt(position);
            if (selected != null) {
                updateIndicator(selected.getLeft(), selected.getRight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Drawn as a bar indicatorHeight tall along the bottom of the strip, once it has a
            // positive width.
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                canvas.drawRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight,
                        getHeight(), paint);
            }
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<Tab>();
    private final TabIndicator indicator;
    private Tab selectedTab;
    private int mode = MODE_SCROLLABLE;
    private ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        indicator = new TabIndicator(context);
        // Added at index 0 with the full height, so the tab views and the indicator bar use the
        // whole row.
        super.addView(indicator, 0, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // TabItem children from a layout become tabs instead of child views, carrying over their
        // text, icon and id.
        if (child instanceof TabItem) {
            TabItem item = (TabItem) child;
            Tab tab = newTab().setText(item.text).setIcon(item.icon);
            tab.id = item.tabId;
            addTab(tab);
        } else {
            super.addView(child, index, params);
        }
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        // The first tab added is selected; later tabs are not.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // The position is the index the tab is about to take, so positions match list indexes as
        // long as tabs are only appended.
        tab.position = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // 12 dp of side padding, for example 24 px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setText(tab.getText());
        if (tab.icon != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, tab.icon, null, null);
        }
        if (tab.id != View.NO_ID) {
            view.setId(tab.id);
        }
        // Each click selects the tab the view was made for.
        final Tab clicked = tab;
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(clicked);
            }
        });
        tab.view = view;
        // The view goes into the strip with layout params for the current mode.
        indicator.addView(view, createTabLayoutParams());
        if (setSelected) {
            selectTab(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void removeAllTabs() {
        tabs.clear();
        indicator.removeAllViews();
        selectedTab = null;
    }

    /** MODE_FIXED shares the width equally between the tabs; MODE_SCROLLABLE lets the row scroll. */
    public void setTabMode(int mode) {
        this.mode = mode;
        // Fixed mode stretches the strip to the viewport, so the weights from
        // createTabLayoutParams divide its full width.
        setFillViewport(mode == MODE_FIXED);
        // Existing tab views get layout params for the new mode.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setLayoutParams(createTabLayoutParams());
        }
        requestLayout();
    }

    /** One tab per page, titled with the adapter's page titles; tabs and pages follow each other. */
    public void setupWithViewPager(final ViewPager pager) {
        viewPager = pager;
        // Existing tabs are replaced by one tab per page.
        removeAllTabs();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tabs are added unselected, so the pager's current page, not page 0, is the one
            // selected below.
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) {
            selectTab(current);
        }
        // Swipes in the pager select the matching tab; the check on selectedTab keeps a page
        // change caused by selectTab from selecting the same tab again.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selectedTab) {
                    selectTab(tab);
                }
            }
        });
    }

    void selectTab(Tab tab) {
        if (tab == null) {
            return;
        }
        if (selectedTab != null && selectedTab.view != null) {
            selectedTab.view.setSelected(false);
        }
        selectedTab = tab;
        if (tab.view != null) {
            tab.view.setSelected(true);
        }
        indicator.moveIndicatorTo(tab.position);
        // In fixed mode every tab is already visible, so no scroll is needed.
        if (mode == MODE_SCROLLABLE) {
            scrollToTab(tab.position);
        }
        // The pager is moved only when its page differs, which ends the round trip through
        // onPageSelected.
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    private void scrollToTab(int position) {
        View target = indicator.getChildAt(position);
        if (target == null || getWidth() == 0) {
            return;
        }
        // The scroll offset that centres the tab: left 400, width 100 and a row width of 300 give
        // 400 + 50 - 150 = 300.
        int targetX = target.getLeft() + target.getWidth() / 2 - getWidth() / 2;
        if (targetX == getScrollX()) {
            return;
        }
        AnimatorWrapper animator = new AnimatorWrapper(new ObjectAnimatorImpl());
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        // Negative targets are clamped to 0, so tabs near the start leave the row at its left
        // edge; TabScrollListener receives the animated values.
        animator.setIntValues(getScrollX(), Math.max(0, targetX));
        animator.addUpdateListener(new TabScrollListener(this));
        animator.start();
    }

    private LinearLayout.LayoutParams createTabLayoutParams() {
        if (mode == MODE_FIXED) {
            // Zero width with weight 1 gives every tab an equal share of the row in fixed mode.
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
