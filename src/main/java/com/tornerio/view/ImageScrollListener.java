/*
 * Wraps Universal Image Loader's PauseOnScrollListener so that a list can also receive its scroll
 * events. Each onScroll and onScrollStateChanged event first goes to the optional
 * ListScrollCallback and then to the base class, which pauses or resumes image loading according
 * to the pauseOnScroll and pauseOnFling flags. When the list becomes idle the callback also
 * receives onScrollStopped. Callers set the callback after construction, and until then only the
 * pause logic runs.
 */
package com.tornerio.view;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ImageScrollListener extends PauseOnScrollListener {
    /**
     * Optional; when null, events reach only the base class.
     */
    private ListScrollCallback scrollCallback;
    private OnScrollListener titleScrollListener;

    public ImageScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader, pauseOnScroll, pauseOnFling);
    }

    public void setScrollCallback(ListScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    /**
     * Listener of the title list's title scrolling; kept for the list that sets it.
     */
    public void setTitleScrollListener(OnScrollListener titleScrollListener) {
        this.titleScrollListener = titleScrollListener;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.scrollCallback != null) {
            this.scrollCallback.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The callback runs before the base class reacts to the same scroll.
        super.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (this.scrollCallback != null) {
            this.scrollCallback.onScrollStateChanged(absListView, scrollState);
        }

        // State 0 is AbsListView's idle state. onScrollStopped fires after onScrollStateChanged for
        // the same event.
        switch (scrollState) {
            case 0:
                if (this.scrollCallback != null) {
                    this.scrollCallback.onScrollStopped(absListView, scrollState);
                }
                break;
        }
        // The base class resumes loading on idle and pauses it while scrolling or flinging if the
        // matching flag is set.
        super.onScrollStateChanged(absListView, scrollState);
    }

    public static interface OnScrollListener {
        void onScrollTitle(int startY, int height);
    }

    /**
     * Gets both raw AbsListView events plus onScrollStopped, which fires only for state 0.
     */
    public static interface ListScrollCallback {
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int arg1, int arg2, int arg3);

        void onScrollStopped(AbsListView view, int scrollState);
    }
}
