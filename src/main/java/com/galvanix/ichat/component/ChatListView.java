/*
 * Paging is driven only by the scroll state. When scrolling stops with position 0 showing, the
 * list sets loading, shows the header spinner and calls onPreviou once. The loading flag blocks
 * further calls until the owner calls previousComplete. The list registers itself as its own
 * scroll listener, so a later setOnScrollListener call replaces it and paging stops.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galvanix.ichat.bean.Message;

/**
 * The message list of a chat window. Scrolling to its top asks the OnPreviouListener for older
 * messages (a spinner shows above the list until previousComplete), until setIsLoadOver(true).
 */
public class ChatListView extends ListView implements AbsListView.OnScrollListener {

	/** Asked for the previous page of messages. */
	public interface OnPreviouListener {
		void onPreviou();
	}

	/** A message row's "collect" option was chosen. */
	public interface OnMessageCollectListener {
		void onCollect(Message message);
	}

	/** A message row's "delete" option was chosen. */
	public interface OnMessageDeleteListenter {
		void onDelete(Message message);
	}

	private OnPreviouListener onPreviouListener;

	private ProgressBar headerProgress;

	private boolean loading;

	private boolean loadOver;

	public ChatListView(Context context) {
		super(context);
		init(context);
	}

	public ChatListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ChatListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		headerProgress = new ProgressBar(context);
		headerProgress.setVisibility(View.GONE);
		// The spinner is added as a non-selectable header, so taps on it are not item clicks. It
		// takes position 0, which is why the top test compares with 0 and the row count is
		// measured against getHeaderViewsCount.
		addHeaderView(headerProgress, null, false);
		setOnScrollListener(this);
	}

	public void setOnPreviouListener(OnPreviouListener listener) {
		this.onPreviouListener = listener;
	}

	/**
	 * The previous page is in (or there was none); the list may ask again.
	 */
	public void previousComplete() {
		// Clearing loading is what lets the next scroll to the top ask again. setIsLoadOver does
		// not clear it, so the owner must still call this after a request.
		loading = false;
		headerProgress.setVisibility(View.GONE);
	}

	/**
	 * True when there are no older messages; the list stops asking.
	 */
	public void setIsLoadOver(boolean isLoadOver) {
		// Setting false again re-enables paging, but the spinner only reappears on the next
		// qualifying scroll.
		this.loadOver = isLoadOver;
		if (isLoadOver) {
			headerProgress.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getFirstVisiblePosition() == 0 && !loading && !loadOver
				&& onPreviouListener != null && getCount() > getHeaderViewsCount()) {
			loading = true;
			headerProgress.setVisibility(View.VISIBLE);
			onPreviouListener.onPreviou();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
