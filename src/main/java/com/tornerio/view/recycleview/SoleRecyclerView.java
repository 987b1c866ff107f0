/*
 * A RecyclerView that builds its own layout manager from XML attributes, wraps each adapter in a
 * HeaderFooterAdapter with its header and footer lists, and triggers paged loading. When scrolling
 * stops with the last item visible and more items than attached children, onScrollStateChanged
 * sets loading, shows the footer and calls onLoadMore. The caller reports completion through
 * onDataLoaded or onLoadComplete, which clears loading and compares the item count with
 * previousTotal to decide whether more data exists.
 */
package com.tornerio.view.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.tornerio.adapter.HeaderFooterAdapter;
import com.tornerio.view.SyLinearLayoutManager;
import com.example.ui.R;

import java.util.ArrayList;

public class SoleRecyclerView extends RecyclerView {
    /**
     * Set when onLoadMore fires and cleared only in onDataLoaded, which blocks further triggers in
     * between.
     */
    private boolean loading = false ;
    private OnAdapterLoadingListener loadingListener;
    private boolean loadMoreEnabled = true;
    private Context context ;
    /**
     * Item count seen at the last onDataLoaded; if the count has not grown since then, the data is
     * treated as exhausted.
     */
    private int previousTotal = 0;
    /**
     * Only index 0 of footerViews is ever read or changed.
     */
    private ArrayList<View> headerViews = new ArrayList<>() ;
    private ArrayList<View> footerViews = new ArrayList<>() ;
    private RecyclerView.Adapter originalAdapter;
    RecyclerView.Adapter wrapperAdapter ;
    /**
     * Set when a load added no items; it keeps the footer from showing on later triggers until
     * setPreviousTotal or a growing count clears it.
     */
    private boolean noMoreData = false ;
    public SoleRecyclerView(Context context) {
        // Each delegating constructor calls init after the three-argument one already has, so init
        // runs up to three times. The last run's layout manager and footer are the ones kept.
        this(context, null);
        init(context, null);
    }

    public SoleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public SoleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs); 
    }

    private void init(Context context , AttributeSet attrs) {
    	int horizontalSpan = 1 ; //列数
    	int orientation = LinearLayoutManager.VERTICAL ;  //default vertical
    	int layoutManagerType = 0; //layoutManagerType  0 linear layout  1 grid layout  2 staggeredgrid layout 
    	boolean reverseLayout = false ; //if reverseLayout
    	boolean autoStackFromEnd = false ;  //use SyLinearLayoutManager instead of LinearLayoutManager
        this.context = context ;
        if(attrs != null){
        	TypedArray arr =context.getTheme().obtainStyledAttributes(attrs,R.styleable.SoleRecyclerView,0,0 ) ;
        	try{
        		// When attrs are present, load-more and stack-from-end default differently than
        		// without attrs.
        		horizontalSpan = arr.getInteger(R.styleable.SoleRecyclerView_horizontalSpan, 1) ;
        		layoutManagerType = arr.getInteger(R.styleable.SoleRecyclerView_layoutManagerType, 0) ;
        		orientation = arr.getInteger(R.styleable.SoleRecyclerView_layoutOrientation, LinearLayoutManager.VERTICAL) ;
        		reverseLayout = arr.getBoolean(R.styleable.SoleRecyclerView_reverseList, false) ;
        		autoStackFromEnd = arr.getBoolean(R.styleable.SoleRecyclerView_isAutoStackFromEnd, true) ;
        		loadMoreEnabled = arr.getBoolean(R.styleable.SoleRecyclerView_isLoadMoreEnabled, false) ;
        		
        	}catch(Exception e){
        		e.printStackTrace() ;
        	}finally{
        		// Recycled in finally so the TypedArray is released even if reading an attribute
        		// throws.
        		arr.recycle();
        	}
        }
        setHasFixedSize(false);

        // Type 0 is linear, 1 is grid and any other value is staggered; autoStackFromEnd affects
        // only the linear case.
        if(layoutManagerType == 0){
        	if(orientation == RecyclerView.HORIZONTAL)
        		setLayoutManager(autoStackFromEnd ? new SyLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, reverseLayout) :
        			 							new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, reverseLayout));
        	else
        		setLayoutManager(autoStackFromEnd ? new SyLinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, reverseLayout) :
					 					new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, reverseLayout));
        }else if(layoutManagerType == 1){
        	if(orientation == RecyclerView.HORIZONTAL)
        		setLayoutManager(new GridLayoutManager(this.context, horizontalSpan, RecyclerView.HORIZONTAL, reverseLayout));
        	else
        		setLayoutManager(new GridLayoutManager(this.context, horizontalSpan, RecyclerView.VERTICAL, reverseLayout));
        }else{
        	if(orientation == RecyclerView.HORIZONTAL)
        		setLayoutManager(new StaggeredGridLayoutManager(horizontalSpan, RecyclerView.HORIZONTAL));
        	else
        		setLayoutManager(new StaggeredGridLayoutManager(horizontalSpan, RecyclerView.VERTICAL));
        }

        // The footer is created only here, so a later enableLoadMore has a footer to show only if
        // one was set.
        if (loadMoreEnabled){
            setFooterView(new LoadingMoreFooter(this.context));
            View footerView = footerViews.get(0) ;
            footerView.setVisibility(View.VISIBLE); 
		}
    }

    /**
     * Needs a non-empty array and returns the largest last-visible position across spans, for
     * example {7, 9, 8} gives 9.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max)
                max = value;
        }
        return max;
    }
    public void disableLoadMore(){
        hideFooter();
         loadMoreEnabled = false;
    }

    public void enableLoadMore(){
        showFooter();
        loadMoreEnabled = true ;

    }

    public void hideFooter(){
        if(footerViews != null && footerViews.size()>0){
            View footerView = footerViews.get(0);
            footerView.setVisibility(View.GONE);
        }
    }
    public void onLoadComplete(){
        onDataLoaded(0);
    }
    /**
     * You can call this function yourself to show the progress View
     * if you want to manage when to display the progress view
     */
    public void showFooter(){
        if(footerViews != null && footerViews.size()>0){
            View footerView = footerViews.get(0);
            footerView.setVisibility(View.VISIBLE);
        }
        // With previousTotal at 0, the next onDataLoaded with any items treats more data as
        // available.
        previousTotal = 0;
    }

    
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Acts only when the list becomes idle with a listener set, no load running and load-more
        // enabled.
        if(state == RecyclerView.SCROLL_STATE_IDLE && loadingListener != null && !loading && loadMoreEnabled) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();

            LinearLayoutManager linearLayout;
            int lastVisibleItemPosition;
            int firstVisibleItem;
            if(layoutManager instanceof GridLayoutManager) {
                linearLayout = (GridLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayout.findLastVisibleItemPosition();
                firstVisibleItem = linearLayout.findFirstVisibleItemPosition() ;
            } else if(layoutManager instanceof StaggeredGridLayoutManager) {
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount() ];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                lastVisibleItemPosition = findMax(lastPositions);
                // This reuses lastPositions after findMax has read it, and only the first span's
                // first-visible position is used.
                firstVisibleItem = ((StaggeredGridLayoutManager)layoutManager).findFirstVisibleItemPositions(lastPositions)[0] ;
            } else {
                linearLayout = (LinearLayoutManager)layoutManager;
                lastVisibleItemPosition = linearLayout.findLastVisibleItemPosition() ;
                firstVisibleItem = linearLayout.findFirstVisibleItemPosition() ;
            }
            // The listener receives false when position 0 is the first visible item and true
            // otherwise.
            if(firstVisibleItem == 0){
                loadingListener.onFirstItemVisible(false);
            }else {
                loadingListener.onFirstItemVisible(true);
            }
            // For example, with 20 items, 8 attached children and last visible position 19, a load
            // starts; if all 20 are attached, nothing happens.
            if (layoutManager.getChildCount() > 0
                    && lastVisibleItemPosition >= layoutManager.getItemCount() - 1 //是否为最后一个可见的item
                    && layoutManager.getItemCount() > layoutManager.getChildCount()//item是否填满页面
                    &&  footerViews.size() > 0) {                                       //是否要footer
                View view = footerViews.get(0) ;
                loading = true ;
                // When noMoreData is set, the footer is left as it is but onLoadMore is still
                // called.
                if(view instanceof LoadingMoreFooter && !noMoreData){
                    ((LoadingMoreFooter)view).setState(0);
                }else{
                    if(!noMoreData)
                        view.setVisibility(View.VISIBLE);
                }
                loadingListener.onLoadMore();
            }
        }
    }

    public int getPreviousTotal(){
        return previousTotal;
    }
    /**
     * Decides by the layout manager's count, not by itemCount. For example, with previousTotal 20
     * and a count of 30, more data remains and the footer gets state 1; with a count still at 20,
     * the footer is hidden and noMoreData is set.
     */
    public void onDataLoaded(int itemCount) {
        loading = false;
        if(footerViews.size() > 0){
            View view = footerViews.get(0) ;

            //can load more
            if(previousTotal < getLayoutManager().getItemCount()){
                noMoreData = false ;
            if(view instanceof LoadingMoreFooter ){
                ((LoadingMoreFooter)view).setState(1);
            }else{
                view.setVisibility(View.GONE);
            }
            } else{     //no more load
                if(view instanceof LoadingMoreFooter){
                }
                    view.setVisibility(View.GONE);
                noMoreData = true ;
            }
            // Records the count the next load is compared against; without a footer, only loading
            // is cleared.
            previousTotal = getLayoutManager().getItemCount();
        }
    }

    /**
     * Replaces any earlier footer, so the list never holds more than one.
     */
    public void setFooterView(View v){
        footerViews.clear() ;
        footerViews.add(v) ;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering first stops a replaced adapter from still notifying this view; adapter
        // must be non-null because the observer is registered on it.
        if (originalAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        originalAdapter = adapter;
        wrapperAdapter = new HeaderFooterAdapter(headerViews, footerViews, adapter) ;
        super.setAdapter(wrapperAdapter);
        originalAdapter.registerAdapterDataObserver(dataObserver);
    }

    public void setOnAdapterLoadingListener(SoleRecyclerView.OnAdapterLoadingListener listener){
        this.loadingListener = listener;
    }
    public void setPreviousTotal(int total){
        this.previousTotal = total ;
        // Also clears noMoreData, so the next trigger shows the footer again.
        noMoreData = false;
    }
    public interface OnAdapterLoadingListener{
        void onLoadMore();
        void onFirstItemVisible(boolean firstVisible);
    }
    /**
     * Built with this view and registered on each adapter passed to setAdapter.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new SoleRecyclerAdapterObserver(SoleRecyclerView.this);

}
