/*
 * Turns the implementation-level animation callbacks, which take no arguments, into
 * AnimatorWrapper.AnimationListener calls that receive the wrapper.
 */
package com.tornerio.view;

class AnimationListenerAdapter implements AnimatorWrapper.AnimatorImpl.ImplListener {
    /**
     * Passed back on every callback, so listeners see the wrapper and never the implementation.
     */
    final AnimatorWrapper animator;
    final AnimatorWrapper.AnimationListener listener;

    AnimationListenerAdapter(AnimatorWrapper animatorWrapper, AnimatorWrapper.AnimationListener animationListener) {
        this.animator = animatorWrapper;
        this.listener = animationListener;
    }

    @Override
    public void onEnd() {
        this.listener.onEnd(this.animator);
    }

    @Override
    public void onCancel() {
        this.listener.onCancel(this.animator);
    }

    @Override
    public void onStart() {
        this.listener.onStart(this.animator);
    }
}
