/*
 * A ListView that draws one extra header view pinned over its top rows, placed and faded by a
 * state the adapter reports for the first visible position. onMeasure sizes the header, onLayout
 * puts it at the top and calls updatePinnedHeader, and dispatchDraw paints it over the rows while
 * headerVisible is set. The adapter given to setAdapter must implement PinnedHeaderAdapter,
 * because it is cast there and called on every update. Nothing is pinned until setPinnedHeaderView
 * supplies a non-null view.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView{
	private PinnedHeaderAdapter pinnedAdapter;
	private View pinnedHeaderView;
	private int headerHeight;
	private int headerWidth;
	private boolean headerVisible;
	
	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface PinnedHeaderAdapter {

		int getPinnedHeaderState(int position);
		
		void configurePinnedHeader(View header, int position, int alpha);
	}

	public void updatePinnedHeader(int firstVisibleItem) {
		if(pinnedHeaderView == null){
			return;
		}
		// State 0 hides the header, 1 pins it fully opaque at the top, and 2 pushes it up against
		// the first row; any other value leaves headerVisible as it was.
		int headerState = pinnedAdapter.getPinnedHeaderState(firstVisibleItem);
		switch(headerState){
		case 0:
			headerVisible = false;
			break;
		case 1:
			pinnedAdapter.configurePinnedHeader(pinnedHeaderView, firstVisibleItem, 255);
			if (pinnedHeaderView.getTop() != 0) {
				pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;

		case 2:
			// The header's top is driven by the bottom edge of the first laid-out child.
			int top = getChildAt(0).getBottom();
            int headerHeight = pinnedHeaderView.getHeight();
            int y = 0;
            int alpha = 255;
            // Worked case: header 40 px high, first child bottom at 30, so y = -10 and alpha = 255
            // * 30 / 40 = 191; the header slides up 10 px and partly fades.
            if (top < headerHeight) {
                y = top - headerHeight;
                alpha = 255 * (headerHeight + y) / headerHeight;
            }
            pinnedAdapter.configurePinnedHeader(pinnedHeaderView, firstVisibleItem, alpha);
            // Layout is redone only when the offset changed, so repeated calls at the same scroll
            // position skip it.
            if (pinnedHeaderView.getTop() != y) {
                pinnedHeaderView.layout(0, y, headerWidth, this.headerHeight + y);
            }
            headerVisible = true;
            break;
		}
	}
	
	@Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so the header sits on top of them.
            drawChild(canvas, pinnedHeaderView, getDrawingTime());
        }
	}
	
	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeaderView != null) {
            pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
        
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (pinnedHeaderView != null) {
            // The header is measured with the list's own specs, and its size is cached for the
            // layout calls in onLayout and updatePinnedHeader.
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeaderView.getMeasuredWidth();
            headerHeight = pinnedHeaderView.getMeasuredHeight();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement PinnedHeaderAdapter makes this cast throw
        // ClassCastException.
        pinnedAdapter = (PinnedHeaderAdapter) adapter;
    }

    public void setPinnedHeaderView(View view) {
    	pinnedHeaderView = view;
 
        if (pinnedHeaderView != null) {
        	// Fading edges are turned off whenever a pinned header is set.
        	setFadingEdgeLength(0);
        }
        requestLayout();
    }

}
