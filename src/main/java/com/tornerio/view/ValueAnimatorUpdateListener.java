/*
 * Forwards each frame of a framework ValueAnimator to an ImplUpdateListener. The callback carries
 * no value, so the animator passed in is not read.
 */
package com.tornerio.view;

import android.animation.ValueAnimator;

class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final ObjectAnimatorImpl      animatorImpl;
	final AnimatorWrapper.AnimatorImpl.ImplUpdateListener      updateListener;

	ValueAnimatorUpdateListener(ObjectAnimatorImpl animator, AnimatorWrapper.AnimatorImpl.ImplUpdateListener l)
	{
		this.animatorImpl = animator;
		this.updateListener = l;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		updateListener.onUpdate();
	}
}
