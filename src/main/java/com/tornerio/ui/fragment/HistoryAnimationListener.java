/*
 * Chains slide-in animations for a DevelopHistoryFragment: each time one animation ends, the view
 * at index rightCount in rightViews slides in from the right.
 */
package com.tornerio.ui.fragment;

import android.animation.Animator;

  class HistoryAnimationListener implements Animator.AnimatorListener {
    final DevelopHistoryFragment fragment;

    HistoryAnimationListener(DevelopHistoryFragment historyFragment) {
      fragment=historyFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
      // This bound check stops the chain once rightCount reaches the size of the list.
      if (fragment.rightCount < fragment.rightViews.size()) {
        fragment.slideInFromRight(fragment.rightViews.get(fragment.rightCount));
      }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
  }
