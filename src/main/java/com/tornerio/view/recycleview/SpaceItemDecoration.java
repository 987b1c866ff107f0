/*
 * Adds spaceHeight pixels above each item except the one at adapter position 0, so gaps appear
 * only between items; a view reporting no position (-1) still gets one.
 */
package com.tornerio.view.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceHeight;

    public SpaceItemDecoration(int spaceHeight) {
        this.spaceHeight = spaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != 0) {
            outRect.top = spaceHeight;
        }
    }

}
