/*
 * A RecyclerView that adds pull-to-refresh and load-more around a caller's adapter. setAdapter
 * wraps that adapter in a HeaderFooterAdapter built from headerViews and footerViews, so the
 * refresh header and a single footer appear around the data. Vertical drags near the top move the
 * header, and on release the header decides whether onRefresh is called. Stopping at the last item
 * sets isLoading, shows the footer and calls onLoadMore; loadMoreComplete or setNoMore then end
 * that cycle. Layout type, orientation, span and both features come from XML attributes read in
 * initView.
 */
package com.tornerio.view.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tornerio.adapter.HeaderFooterAdapter;
import com.example.ui.R;

import java.util.ArrayList;

public class SoleRefreshRecyclerView extends RecyclerView {
    private Context mContext;
    private LoadingListener loadingListener;
    private boolean isLoading = false;
    private boolean isNoMore = false;
    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();
    /**
     * Raw Y of the previous touch event, or -1 between gestures; onTouchEvent resets it to -1 on
     * every action other than down or move.
     */
    private float lastY = -1;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private RecylceArrowRefreshHeader refreshHeader;
    /**
     * Layout manager item count recorded at the last loadMoreComplete; comparing against it shows
     * whether a load added anything.
     */
    private int previousTotal = 0;
    private int maxItemCount = 0;

    /**
     * Delegates to the two-argument constructor; initView runs once, in the three-argument
     * constructor.
     */
    public SoleRefreshRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Runs initView once, through the three-argument constructor.
     */
    public SoleRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoleRefreshRecyclerView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();

        void onPullStart();

        void onPullReset();
    }

    /**
     * Package-visible so WrapperDataObserver can forward change notifications to it; null until
     * setAdapter runs.
     */
    RecyclerView.Adapter wrapAdapter;

    private RecyclerView.Adapter originalAdapter;

    /**
     * Kept current by the scroll listeners: true while the list is dragged or settling, false once
     * idle.
     */
    protected boolean isScrolling = false;
    /**
     * When true, the scroll listener clears it and calls notifyDataSetChanged as soon as scrolling
     * becomes idle.
     */
    protected boolean needsNotify = false;

    /**
     * Snapshot taken at ACTION_DOWN: true only if a load-more was running while the list was near
     * the top. While it is true, the rest of that gesture does not drive the refresh header.
     */
    private boolean loadingOnTouchDown = false;

    /**
     * True when the first visible position is a header or the first item; header views count in
     * these positions.
     * For staggered grids it takes the largest of the per-span positions.
     */
    private boolean isNearTop() {
        RecyclerView.LayoutManager lm= getLayoutManager();
        int firstPosition = 0;
        if(lm instanceof GridLayoutManager){
            GridLayoutManager manager = (GridLayoutManager)lm;
            firstPosition = manager.findFirstVisibleItemPosition();
        }else if(lm instanceof  StaggeredGridLayoutManager){
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager)lm;
            int[] postions = new int[manager.getSpanCount()];
            manager.findFirstVisibleItemPositions(postions);
            firstPosition = findMaxPosition(postions);
        }else{
            LinearLayoutManager manager = (LinearLayoutManager) lm;
            firstPosition=manager.findFirstVisibleItemPosition();
        }
        // An empty list reports -1 (no visible item), which also counts as near the top.
        return firstPosition<=headerViews.size();
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        int scrollDirection = LinearLayoutManager.VERTICAL;
        int spanCount = 1;
        int layoutType = 0;
        boolean isReverse = false;

        // Without attributes the field defaults stay, so both pull refresh and load more are on.
        // With attributes, each of the two falls back to false when it is not set.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.SoleRecyclerView, 0, 0);
            try {
                spanCount=a.getInteger(R.styleable.SoleRecyclerView_horizontalSpan, 1);
                layoutType=a.getInteger(R.styleable.SoleRecyclerView_layoutManagerType, 0);
                scrollDirection=a.getInteger(R.styleable.SoleRecyclerView_layoutOrientation, LinearLayoutManager.VERTICAL);
                isReverse=a.getBoolean(R.styleable.SoleRecyclerView_reverseList,
                        false);
                loadingMoreEnabled=a
                        .getBoolean(
                                R.styleable.SoleRecyclerView_isLoadMoreEnabled,
                                false);
                pullRefreshEnabled=a.getBoolean(R.styleable.SoleRecyclerView_pullRefreshEnabled,
                                false);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }

        setHasFixedSize(false);

        RecyclerView.LayoutManager linearLayoutManager;
        // layoutType 0 is linear, 1 grid, anything else staggered; any scrollDirection other than
        // HORIZONTAL is vertical. The staggered branch ignores isReverse.
        if(layoutType==0){
            linearLayoutManager=(scrollDirection == LinearLayoutManager.HORIZONTAL) ? new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, isReverse) : new LinearLayoutManager(
                    mContext, LinearLayoutManager.VERTICAL, isReverse);
        }else if(layoutType==1){
            linearLayoutManager=(scrollDirection == LinearLayoutManager.HORIZONTAL) ? new GridLayoutManager(mContext, spanCount,
                    LinearLayoutManager.HORIZONTAL, isReverse) : new GridLayoutManager(
                    mContext, spanCount,LinearLayoutManager.VERTICAL, isReverse);
        }else{
            linearLayoutManager = new StaggeredGridLayoutManager(spanCount,(scrollDirection == LinearLayoutManager.HORIZONTAL) ?
                    StaggeredGridLayoutManager.HORIZONTAL : StaggeredGridLayoutManager.VERTICAL);
        }
        setLayoutManager(linearLayoutManager);

        ScrollStateListener scrollStateListener=new ScrollStateListener(this);
        // setOnScrollListener is overridden below, so this listener is wrapped in a
        // DelegatingScrollListener. The wrapper handles the idle-time notify first and clears
        // needsNotify, so this inner listener then only updates isScrolling.
        this.setOnScrollListener(scrollStateListener);

        if (pullRefreshEnabled) {
            RecylceArrowRefreshHeader refreshHeader = new RecylceArrowRefreshHeader(mContext);
            // Inserted at index 0 so the refresh header sits above any other header.
            headerViews.add(0, refreshHeader);
            this.refreshHeader = refreshHeader;
        }
        if (loadingMoreEnabled) {
            LoadingMoreFooter footView = new LoadingMoreFooter(mContext);
            // setFootView replaces any existing footer, so footerViews holds exactly this view.
            setFootView(footView);
            footerViews.get(0).setVisibility(VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load more is considered only when scrolling stops, a listener is set, no load is running
        // and the feature is enabled.
        if (state == RecyclerView.SCROLL_STATE_IDLE && loadingListener != null && !isLoading
                && loadingMoreEnabled) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager)
                        .getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                lastVisibleItemPosition = findMaxPosition(into);
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
            }
            // Needs at least one laid-out child, the last visible position at the final position,
            // more items than children (content overflows the screen), and no earlier end-of-data
            // signal. Example: with 20 items and 8 children, a last visible position of 19 passes.
            // With 5 items and 5 children, 5 is not greater than 5, so nothing loads.
            if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager
                    .getItemCount() - 1
                    && layoutManager.getItemCount()>layoutManager .getChildCount() && !isNoMore
                    ) {
                // A footer is present here, because every path that leaves loadingMoreEnabled true
                // also adds one.
                View footView = footerViews.get(0);
                // Set before onLoadMore so later idle events cannot start a second load until
                // loadMoreComplete or setNoMore clears it.
                isLoading = true;
                // 显示FOOTER VIEW
                if (footView instanceof LoadingMoreFooter) {
                    ((LoadingMoreFooter) footView)
                            .setState(0);
                } else {
                    footView.setVisibility(View.VISIBLE);
                }
                loadingListener.onLoadMore();
            }
        }
    }

    /**
     * Returns the largest entry of a non-empty array, for example 7 for per-span positions {4, 7,
     * 5}.
     */
    private int findMaxPosition(int[] positions) {
        int maxPosition = positions[0];
        for (int i : positions) {
            if (i > maxPosition) {
                maxPosition = i;
            }
        }
        return maxPosition;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // If no DOWN seeded lastY, take it from this event so the first delta is not measured from
        // -1.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // isLoading is set only by load-more, so only a load running at the top blocks
                // pulling; away from the top the snapshot is cleared.
                if (isNearTop()) {
                    loadingOnTouchDown = isLoading;
                } else {
                    loadingOnTouchDown = false;
                }
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                /**
                 * isNearTop() 判断当前数据是否处于头部
                 * loadingOnTouchDown  判断是由正在加载中
                 * pullRefreshEnabled 是否 可以下拉刷新
                 *
                 * */
                if (isNearTop() && pullRefreshEnabled&&!loadingOnTouchDown) {
                    // The header moves a third of the finger travel, so a 90-pixel drag moves it
                    // 30. refreshHeader is non-null here, because every path that enables pull
                    // refresh also creates it.
                    refreshHeader.onMove((deltaY / 3.0f),loadingListener);
                }
                break;
            default:
                // Every action other than down and move, such as up or cancel, ends the drag.
                lastY = -1; // reset
                if (isNearTop() && pullRefreshEnabled&&!loadingOnTouchDown) {
                     // release() reports whether the pull should refresh. On true a refresh
                     // starts, and isNoMore and previousTotal are cleared so load more can run
                     // again.
                     if (refreshHeader.release()) {
                        if ((loadingListener != null)) {
                            loadingListener.onRefresh();
                            isNoMore=false;
                            previousTotal=0;

                        }
                    } else {
                        // 2: header state in which no reset is reported
                        if(refreshHeader.getmState()!=2 && loadingListener != null){
                            loadingListener.onPullReset();
                        }
                    }
                }else if (loadingListener != null) {
                    // Outside the pull zone, or when a load was running at touch down, the
                    // listener is still told that the pull was reset.
                    loadingListener.onPullReset();
                }

                break;
        }
        // The event always reaches RecyclerView too, so normal scrolling continues alongside the
        // pull.
        return super.onTouchEvent(e);

    }

    /**
     * Requires a refresh header, which exists only once pull refresh has been enabled; a null view
     * starts the header's own refreshing state.
     */
    public void setCustomHeaderView(View view) {
        if (view == null) {
            refreshHeader.startRefreshing();
        } else {
            refreshHeader.startRefreshingWithView(view);
        }
    }

    public void loadMoreComplete() {
        isLoading = false;
        View footView = footerViews.get(0);
        // If the item count grew since the last completion, the footer gets one state. If it did
        // not, the load added nothing, so the footer gets another and isNoMore blocks further
        // loads. Example: previousTotal 21 and now 41 takes the first branch; still 21 takes the
        // second. On the first call previousTotal is 0, so any item count takes the first branch.
        if (previousTotal < getLayoutManager().getItemCount()) {
            if (footView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) footView)
                        .setState(1);
            } else {
                footView.setVisibility(View.GONE);
            }
        } else {
            if (footView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) footView)
                        .setState(2);
            } else {
                footView.setVisibility(View.GONE);
            }
            isNoMore = true;
        }
        // Recorded after every completion so the next call compares against this load's result.
        previousTotal = getLayoutManager().getItemCount();
    }

    /**
     * Ends the current load and blocks further ones until a refresh or setPreviousTotal clears
     * isNoMore. Unlike loadMoreComplete it hides any footer outright, and it needs a footer to
     * exist.
     */
    public void setNoMore() {
        isLoading = false;
        View footView = footerViews.get(0);
        isNoMore = true;
        footView.setVisibility(GONE);
    }

    /**
     * One instance is kept so setAdapter can unregister it from the previous adapter before
     * registering it on the new one.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new WrapperDataObserver(
            this);

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaching first stops the old adapter's changes from reaching the new wrapper.
        if (originalAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        originalAdapter = adapter;

        // A new wrapper is built on every call from the current header and footer lists.
        wrapAdapter = new HeaderFooterAdapter(headerViews, footerViews,
                adapter);
        super.setAdapter(wrapAdapter);

        // A null adapter is not accepted, since registering on it throws NullPointerException.
        originalAdapter.registerAdapterDataObserver(dataObserver);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enable) {
        loadingMoreEnabled = enable;
        // A default footer is added only if none exists, so a custom footer from setFootView is
        // kept. Disabling hides the footer but leaves it in the list.
        if (enable && footerViews.isEmpty()) {
            setFootView(new LoadingMoreFooter(mContext));
        }
        if (!enable) {
            if (footerViews.size() > 0) {
                footerViews.get(0).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Every listener, including the internal one from initView, is wrapped so the scrolling
        // and notify flags are updated before it runs. This setter keeps a single listener, so
        // each call replaces the previous wrapper.
        super.setOnScrollListener(new DelegatingScrollListener(this,listener));
    }

    public void setPreviousTotal(int previousTotal) {
        // Resets the baseline that loadMoreComplete compares against, and clears isNoMore so load
        // more can trigger again.
        this.previousTotal = previousTotal;
        isNoMore=false;
    }

    public void setFootView(View view) {
        // Keeps exactly one footer, because the rest of the class always reads footerViews.get(0).
        footerViews.clear();
        footerViews.add(view);
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
        // The header is created only once. Disabling leaves it in headerViews, and only the flag
        // stops touch handling from driving it.
        if (pullRefreshEnabled && refreshHeader == null) {
            refreshHeader = new RecylceArrowRefreshHeader(mContext);
            headerViews.add(0, refreshHeader);
        }
    }

}
