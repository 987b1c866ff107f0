/*
 * Extends ListView with a header image that grows while the user drags past the top, and with a
 * footer row that shows a spinner while the next page loads. overScrollBy turns each downward
 * touch overscroll into extra image height. onTouchEvent springs the image back on release and
 * decides whether the pull was long enough to call onRefresh. onScrollStateChanged calls onLoad
 * when scrolling stops at the end. The loading and loadFull flags are shared by these paths and by
 * the caller's stopLoading and setResultSize calls. setParallaxImageView and then setViewsBounds
 * must be called before the image can stretch, since both height bounds start at -1.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List with a stretchable header image: pulled down at its top the image grows (up to the bound
 * set with setViewsBounds) and springs back on release; a pull past a fifth of the image's height
 * asks the listener to refresh. Reaching the end of the list asks it to load the next page, with
 * a loading row shown until stopLoading; setResultSize with less than a page marks the list as
 * complete until the next refresh.
 */
public class ParallaxScollListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Page size that setResultSize compares against: a result of 7 rows (fewer than 10) sets
     * loadFull, while 10 or more clears it.
     */
    private static final int PAGE_SIZE = 10;

    public interface ScrollPositionListener {
        void onPositionChanged(int position);
    }

    public interface OnRefreshAndLoadListener {
        void onRefresh();

        void onLoad();
    }

    public interface ParallaxScrollCallback {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollChanged(int scrollY);
    }

    private ImageView imageView;
    private View line;
    /**
     * Largest height the image may be stretched to, in pixels; -1 until setViewsBounds runs.
     */
    private int drawableMaxHeight = -1;
    /**
     * Resting height of the image, captured once by setViewsBounds; while it is not positive,
     * stretching, refresh and the line toggle are all off.
     */
    private int imageViewHeight = -1;
    /**
     * Fallback resting height used when the image has not been laid out yet and reports a height
     * of 0.
     */
    private int defaultImageViewHeight;

    private ScrollPositionListener positionListener;
    private ParallaxScrollCallback scrollCallback;
    private OnRefreshAndLoadListener refreshAndLoadListener;

    private LinearLayout footer;
    private ProgressBar footerProgress;
    private TextView footerText;
    /**
     * Set when onLoad is called and cleared only by stopLoading, so a second load is never
     * requested while one is pending.
     */
    private boolean loading;
    /**
     * Set from setResultSize and cleared by a refresh pull; while true, no further onLoad is
     * requested.
     */
    private boolean loadFull;

    public ParallaxScollListView(Context context) {
        super(context);
        init(context);
    }

    public ParallaxScollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParallaxScollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Converts 160 dp to pixels; for example, a density of 2.0 gives 320 px.
        defaultImageViewHeight = (int) (160 * context.getResources().getDisplayMetrics().density);
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(context);
        footer.addView(footerProgress);
        footer.addView(footerText);
        footer.setVisibility(GONE);
        // The footer is added unselectable and hidden; as a footer it becomes part of the adapter
        // that getAdapter() returns, so that adapter's count includes this row.
        addFooterView(footer, null, false);
        // Registers this list as its own scroll listener through super, so the onScroll and
        // onScrollStateChanged methods below receive the events; callers hear of scrolls through
        // setOnPositionChangedListener.
        super.setOnScrollListener(this);
    }

    /** The image that stretches; its laid-out height is its resting height. */
    public void setParallaxImageView(ImageView imageView) {
        this.imageView = imageView;
        // CENTER_CROP keeps the picture filling the view as its height changes, cropping it rather
        // than distorting it.
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /** A view of the header kept with the image (shown or hidden with it). */
    public void setLine(View line) {
        this.line = line;
    }

    /** The image may grow to its resting height times ratio. */
    public void setViewsBounds(double ratio) {
        if (imageView == null) {
            return;
        }
        // The resting height is fixed on the first call only, so a later call made while the image
        // is stretched does not take the stretched height as the new rest.
        if (imageViewHeight == -1) {
            imageViewHeight = imageView.getHeight() > 0 ? imageView.getHeight() : defaultImageViewHeight;
        }
        // Example: a resting height of 300 px with a ratio of 2.0 allows stretching to 600 px.
        drawableMaxHeight = (int) (imageViewHeight * ratio);
    }

    public void setOnPositionChangedListener(ScrollPositionListener listener) {
        this.positionListener = listener;
    }

    /** Told of every scroll of the list and of every change of its scroll offset. */
    public void setOnPositionChangedListener(ParallaxScrollCallback callback) {
        this.scrollCallback = callback;
    }

    public void setOnRefreshAndLoadListener(OnRefreshAndLoadListener listener) {
        this.refreshAndLoadListener = listener;
    }

    /** True while a page is being loaded. */
    public boolean getLoadStated() {
        return loading;
    }

    /** True when the last page has been loaded. */
    public boolean getIsLoadFullStated() {
        return loadFull;
    }

    /** Size of the page just loaded: less than a full page means there is nothing more. */
    public void setResultSize(int size) {
        // Called after each page: 10 rows leaves more to load, and 0 to 9 rows marks the list
        // complete.
        loadFull = size < PAGE_SIZE;
    }

    /** The page has arrived (or failed): the loading row goes away. */
    public void stopLoading() {
        loading = false;
        footerProgress.setVisibility(GONE);
        footerText.setText("");
        footer.setVisibility(GONE);
    }

    /** A page asked for with onLoad has arrived (or failed). */
    public void onLoadComplete() {
        stopLoading();
    }

    /** The data asked for with onRefresh has arrived (or failed). */
    public void onRefreshComplete() {
        stopLoading();
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                   int maxOverScrollY, boolean isTouchEvent) {
        // Only a drag (isTouchEvent) that pulls further down past the top (negative deltaY) grows
        // the image, and only while it is not above its bound; flings and other overscroll go to
        // ListView.
        if (imageView != null && imageViewHeight > 0 && isTouchEvent && deltaY < 0
                && imageView.getHeight() <= drawableMaxHeight) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // Half the finger movement is added, capped at the bound: a 300 px image with deltaY
            // -40 becomes 320 px, and with a bound of 310 it stops at 310.
            lp.height = Math.min(drawableMaxHeight, imageView.getHeight() - deltaY / 2);
            imageView.setLayoutParams(lp);
            // super.overScrollBy is skipped for this move, so the list itself does not overscroll
            // while the image absorbs the pull.
            return true;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On release, only an image taller than its resting height needs to spring back.
        if (ev.getAction() == MotionEvent.ACTION_UP && imageView != null && imageViewHeight > 0
                && imageView.getHeight() > imageViewHeight) {
            // A refresh needs more than a fifth of the resting height: with a 300 px rest, 361 px
            // (61 extra, more than 60) refreshes, and 360 px does not.
            boolean refresh = imageView.getHeight() - imageViewHeight > imageViewHeight / 5;
            imageView.startAnimation(new ResetAnimation(imageView, imageViewHeight));
            if (refresh && refreshAndLoadListener != null) {
                // Clearing loadFull lets paging start again for the refreshed data.
                loadFull = false;
                refreshAndLoadListener.onRefresh();
            }
        }
        // The event is still passed to ListView so that its own touch handling ends normally.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only when scrolling has stopped, no load is pending, and the last adapter position
        // (the footer row) is on screen while the first row is not; a list that fits on one screen
        // keeps position 0 visible and so never asks.
        if (scrollState == SCROLL_STATE_IDLE && !loading && !loadFull
                && refreshAndLoadListener != null && getAdapter() != null
                && getLastVisiblePosition() == getAdapter().getCount() - 1
                && getFirstVisiblePosition() > 0) {
            loading = true;
            // The footer and spinner are shown before onLoad, so a listener that finishes at once
            // and calls stopLoading hides them again.
            footer.setVisibility(VISIBLE);
            footerProgress.setVisibility(VISIBLE);
            refreshAndLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (positionListener != null) {
            positionListener.onPositionChanged(firstVisibleItem);
        }
        if (scrollCallback != null) {
            scrollCallback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (line != null) {
            // The line is hidden while the image is stretched past its rest, and shown otherwise.
            line.setVisibility(imageView != null && imageView.getHeight() > imageViewHeight && imageViewHeight > 0
                    ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // t is the view's new vertical scroll offset.
            scrollCallback.onScrollChanged(t);
        }
    }

    /** Brings the stretched image back to its resting height. */
    private static class ResetAnimation extends Animation {
        private final View view;
        private final int targetHeight;
        private final int extraHeight;

        ResetAnimation(View view, int targetHeight) {
            this.view = view;
            this.targetHeight = targetHeight;
            // The extra height is measured at construction, so the animation must be created while
            // the image is still stretched.
            this.extraHeight = view.getHeight() - targetHeight;
            // The spring-back lasts 300 ms.
            setDuration(300);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The height shrinks in step with the interpolated time: going from 400 px to a 300 px
            // rest, time 0.5 gives 350 px and the end gives exactly 300.
            lp.height = (int) (targetHeight + extraHeight * (1 - interpolatedTime));
            view.setLayoutParams(lp);
        }
    }
}
