/*
 * Lets a grid size itself to its content. onMeasure walks every adapter item and passes each one
 * to measureChild, which borrows a view from the recycler, measures it with its margins into the
 * shared childSize array and hands the view back. In horizontal orientation it sums the widths of
 * items at every spanSize-th position and uses the first item's height; in vertical orientation it
 * sums heights and uses the first item's width. An EXACTLY spec on either axis replaces the
 * computed value for that axis.
 */
package com.tornerio.view.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FreeGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer reused by every measureChild call: index 0 is width and index 1 is height,
     * both including margins. It keeps the previous item's values whenever a measurement writes
     * nothing.
     */
    private int[] childSize = new int[2];

    public FreeGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FreeGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Leaves out untouched when position is past the item count, when no view comes back, or when
     * an exception is caught.
     */
    private void measureChild(RecyclerView.Recycler dummy, int position, int hSpace, int vSpace, int[] out) {
        if (position < getItemCount()) {
            try {
                View e = dummy.getViewForPosition(position);
                if (e != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) e.getLayoutParams();
                    // getChildMeasureSpec subtracts this manager's padding and applies the child's
                    // own width and height rule from its layout params.
                    e.measure(ViewGroup.getChildMeasureSpec(hSpace, getPaddingLeft() + getPaddingRight(), p.width), ViewGroup.getChildMeasureSpec(vSpace, getPaddingTop() + getPaddingBottom(), p.height));
                    out[0] = e.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    out[1] = e.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Gives the view back to the recycler so the real layout pass can reuse it.
                    dummy.recycleView(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            // Spans per item: for example, spanCount 4 with an item span of 2 gives 2, so every
            // second item adds to the summed axis.
            int spanSize = getSpanCount() / getSpanSizeLookup().getSpanSize(i);
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            // 0 is the horizontal orientation constant, so widths are summed across the scroll
            // axis.
            if (getOrientation() == 0) {
                if (i % spanSize == 0)
                    width += childSize[0];
                if (i == 0)
                    height = childSize[1];
            } else {
                if (i % spanSize == 0)
                    height += childSize[1];
                if (i == 0)
                    width = childSize[0];
            }
        }

        if (widthMode == View.MeasureSpec.EXACTLY)
            width = widthSize;
        if (heightMode == View.MeasureSpec.EXACTLY)
            height = heightSize;
        setMeasuredDimension(width, height);
    }
}
