/*
 * Adapts the implementation's parameterless per-frame callback to an UpdateListener, which
 * receives the wrapper given at construction, so listeners never see the implementation object.
 */
package com.tornerio.view;

/**
 * Bridges the animator implementation's per-frame callback to an UpdateListener, passing the
 * owning wrapper instead of the implementation.
 */
class UpdateListenerAdapter implements AnimatorWrapper.AnimatorImpl.ImplUpdateListener {
    final AnimatorWrapper animator;
    final AnimatorWrapper.UpdateListener listener;

    UpdateListenerAdapter(AnimatorWrapper animatorWrapper, AnimatorWrapper.UpdateListener updateListener) {
        this.animator = animatorWrapper;
        this.listener = updateListener;
    }

    @Override
    public void onUpdate() {
        // The same wrapper instance goes to the listener on every frame.
        this.listener.onUpdate(this.animator);
    }
}
