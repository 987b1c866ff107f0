/*
 * Calls step() on the held FrameValueAnimator each time it runs.
 */
package com.tornerio.view;

class RefreshRunnable implements Runnable {
    final FrameValueAnimator animator;

    RefreshRunnable(FrameValueAnimator frameValueAnimator) {
        this.animator = frameValueAnimator;
    }

    @Override
    public void run() {
        this.animator.step();
    }
}
