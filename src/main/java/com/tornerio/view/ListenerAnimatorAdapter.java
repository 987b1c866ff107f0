/*
 * Adapts a framework Animator listener to an ImplListener, passing start, end and cancel through
 * to it one to one. Repeat callbacks fall through to the adapter's empty default and are not
 * forwarded.
 */
package com.tornerio.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ListenerAnimatorAdapter extends AnimatorListenerAdapter
{
	final ObjectAnimatorImpl      animatorImpl;
	final AnimatorWrapper.AnimatorImpl.ImplListener            listener;

	ListenerAnimatorAdapter(ObjectAnimatorImpl animator, AnimatorWrapper.AnimatorImpl.ImplListener l)
	{
		this.animatorImpl = animator;
		this.listener = l;
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
		listener.onCancel();
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		listener.onEnd();
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
		listener.onStart();
	}
}
