/*
 * Maps the wrapper's AnimatorImpl calls onto one ValueAnimator. Most calls pass straight through,
 * and listeners are wrapped in adapter objects that receive this instance. Int ranges are not
 * given to the animator; they are stored and interpolated on request.
 */
package com.tornerio.view;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * AnimatorImpl backed by the platform ValueAnimator. The animated value is the float fraction;
 * getRepeatCount gives the current value of the int range, as FrameValueAnimator does.
 */
class ObjectAnimatorImpl extends AnimatorWrapper.AnimatorImpl {

    final ValueAnimator animator = new ValueAnimator();
    /**
     * Holds the from and to values of setIntValues; both are 0 until it is called, so
     * getRepeatCount gives 0.
     */
    private final int[] intRange = new int[2];

    @Override
    void addListener(ImplListener implListener) {
        animator.addListener(new ListenerAnimatorAdapter(this, implListener));
    }

    @Override
    void addUpdateListener(ImplUpdateListener implUpdateListener) {
        animator.addUpdateListener(new ValueAnimatorUpdateListener(this, implUpdateListener));
    }

    @Override
    void cancel() {
        animator.cancel();
    }

    @Override
    float getAnimatedValue() {
        // The fraction the animator last applied, after its interpolator, whatever values were
        // set.
        return animator.getAnimatedFraction();
    }

    @Override
    long getDuration() {
        return animator.getDuration();
    }

    @Override
    int getRepeatCount() {
        // After setIntValues(10, 30), a fraction of 0.5 gives 20.
        return ColorEvaluator.lerp(intRange[0], intRange[1], animator.getAnimatedFraction());
    }

    @Override
    boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    void setDuration(long duration) {
        animator.setDuration(duration);
    }

    @Override
    void setFloatValues(float from, float to) {
        animator.setFloatValues(from, to);
    }

    @Override
    void setIntValues(int from, int to) {
        intRange[0] = from;
        intRange[1] = to;
        // The animator itself only runs from 0 to 1, replacing any float values set earlier.
        animator.setFloatValues(0f, 1f);
    }

    @Override
    void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    void start() {
        animator.start();
    }
}
