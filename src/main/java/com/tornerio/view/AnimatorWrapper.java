/*
 * A facade that passes every animation call straight on to one AnimatorImpl, which is fixed when
 * the wrapper is built. AnimatorImpl declares the operations a backing animator must provide:
 * values, duration, interpolator, start, cancel and state queries. Listener registration goes
 * through adapter classes, so that start, end, cancel and update callbacks reach the caller's
 * listeners with this wrapper as their argument. AnimatorProvider lets another object hand out its
 * wrapper.
 */
package com.tornerio.view;

import android.view.animation.Interpolator;

class AnimatorWrapper {
    private final AnimatorImpl mImpl;

    interface AnimatorProvider {
        AnimatorWrapper getAnimator();
    }

    /**
     * Each method stands for one operation of a concrete animator; the wrapper adds no behaviour
     * of its own to any of them.
     */
    static abstract class AnimatorImpl {
        interface ImplListener {
            void onCancel();

            void onEnd();

            void onStart();
        }

        /**
         * An argument-free tick callback; UpdateListenerAdapter adds the wrapper when it forwards
         * the call.
         */
        interface ImplUpdateListener {
            void onUpdate();
        }

        abstract void addListener(ImplListener implListener);

        abstract void addUpdateListener(ImplUpdateListener implUpdateListener);

        abstract void cancel();

        /**
         * Returns the current value as a float, whether the range was given with setFloatValues or
         * setIntValues.
         */
        abstract float getAnimatedValue();

        abstract long getDuration();

        abstract int getRepeatCount();

        abstract boolean isRunning();

        abstract void setDuration(long duration);

        abstract void setFloatValues(float from, float to);

        abstract void setIntValues(int from, int to);

        abstract void setInterpolator(Interpolator interpolator);

        abstract void start();
    }

    interface AnimationListener {
        void onCancel(AnimatorWrapper animatorWrapper);

        void onEnd(AnimatorWrapper animatorWrapper);

        void onStart(AnimatorWrapper animatorWrapper);
    }

    interface UpdateListener {
        void onUpdate(AnimatorWrapper animatorWrapper);
    }

    /**
     * Gives empty onEnd and onCancel, so a subclass only has to write onStart.
     */
    static abstract class EmptyAnimationListener implements AnimationListener {
        @Override
        public void onEnd(AnimatorWrapper animator) {
        }

        @Override
        public void onCancel(AnimatorWrapper animator) {
        }
    }

    AnimatorWrapper(AnimatorImpl impl) {
        this.mImpl = impl;
    }

    public void start() {
        this.mImpl.start();
    }

    public void setFloatValues(float from, float to) {
        this.mImpl.setFloatValues(from, to);
    }

    public void setIntValues(int from, int to) {
        this.mImpl.setIntValues(from, to);
    }

    public void setDuration(long duration) {
        this.mImpl.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.mImpl.setInterpolator(interpolator);
    }

    /**
     * A non-null listener is wrapped so that its callbacks receive this wrapper; null is handed to
     * the implementation unchanged.
     */
    public void addListener(AnimationListener listener) {
        if (listener != null) {
            this.mImpl.addListener(new AnimationListenerAdapter(this, listener));
        } else {
            this.mImpl.addListener(null);
        }
    }

    /**
     * Works the same way as addListener, but for per-frame updates through UpdateListenerAdapter.
     */
    public void addUpdateListener(UpdateListener updateListener) {
        if (updateListener != null) {
            this.mImpl.addUpdateListener(new UpdateListenerAdapter(this, updateListener));
        } else {
            this.mImpl.addUpdateListener(null);
        }
    }

    public float getAnimatedValue() {
        return this.mImpl.getAnimatedValue();
    }

    public int getRepeatCount() {
        return this.mImpl.getRepeatCount();
    }

    public long getDuration() {
        return this.mImpl.getDuration();
    }

    public boolean isRunning() {
        return this.mImpl.isRunning();
    }

    public void cancel() {
        this.mImpl.cancel();
    }
}
