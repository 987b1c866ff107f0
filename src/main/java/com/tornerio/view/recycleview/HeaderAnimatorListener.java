/*
 * Drives the refresh header's visible height from an animator that must produce Integer values,
 * since each update casts the value; on every frame the optional view is also made visible.
 */
package com.tornerio.view.recycleview;

import android.animation.ValueAnimator;
import android.view.View;

class HeaderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final RecylceArrowRefreshHeader header;
    final View view;

    HeaderAnimatorListener(RecylceArrowRefreshHeader header, View view) {
        this.header = header;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        header.setVisiableHeight((Integer) animation.getAnimatedValue());
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
