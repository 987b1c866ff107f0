/*
 * Chains slide-in animations: each time one animation ends, the next view from the fragment's
 * leftViews is slid in, as long as leftCount still points inside that list.
 */
package com.tornerio.ui.fragment;

import android.animation.Animator;

class HistoryAnimatorListener implements Animator.AnimatorListener{

    final DevelopHistoryFragment fragment;

    HistoryAnimatorListener(DevelopHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This is the only stop for the chain, at leftCount equal to the list size; leftCount is
        // only read here, so advancing it is left to the fragment's slide code.
        if (fragment.leftCount < fragment.leftViews.size()){
            fragment.slideInFromLeft(fragment.leftViews.get(fragment.leftCount));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
