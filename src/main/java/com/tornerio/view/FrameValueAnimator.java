/*
 * A handler-driven animator that advances a progress value from 0 to 1 over a duration, 200 ms by
 * default. start resets the progress and calls start2, which records the start time, sends an
 * update and then the start callbacks, and posts the frame runnable. step recomputes the
 * interpolated progress, sends an update, ends the run once the duration has passed, and reposts
 * while still running. cancel stops the posting and sends cancel and then end.
 */
package com.tornerio.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

class FrameValueAnimator extends AnimatorWrapper.AnimatorImpl
{
	/**
	 * Shared by every instance; cancel removes only this instance's frameRunnable, so other
	 * running animators keep going.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private final int[]         colorRange     = new int[2];
	private final float[]       floatRange     = new float[2];
	private       long          startTime;
	private       long          duration       = 200;
	private       boolean       running;
	private       float         progress;
	private       Interpolator  interpolator;
	private       ArrayList<ImplListener> listeners;
	private       ArrayList<ImplUpdateListener> updateListeners;

	private final Runnable frameRunnable = new RefreshRunnable(this);

	private void dispatchCancel()
	{
		if (listeners != null)
		{
			int size = listeners.size();
			// The size is read once before the loop, so a listener added during a dispatch is
			// first called on the next dispatch.
			for (int i = 0; i < size; i++)
				listeners.get(i).onCancel();
		}
	}

	private void dispatchEnd()
	{
		if (listeners != null)
		{
			int size = listeners.size();
			for (int i = 0; i < size; i++)
				listeners.get(i).onEnd();
		}
	}

	private void dispatchStart()
	{
		if (listeners != null)
		{
			int size = listeners.size();
			for (int i = 0; i < size; i++)
			{
				listeners.get(i).onStart();
			}
		}
	}

	private void dispatchUpdate()
	{
		if (updateListeners != null)
		{
			int size = updateListeners.size();
			for (int i = 0; i < size; i++)
				updateListeners.get(i).onUpdate();
		}
	}

	@Override
	public void cancel()
	{
		running = false;
		handler.removeCallbacks(frameRunnable);
		dispatchCancel();
		// End follows cancel, so listeners that wait only for onEnd also learn that the run
		// stopped.
		dispatchEnd();
	}

	@Override
	public void setFloatValues(float from, float to)
	{
		floatRange[0] = from;
		floatRange[1] = to;
	}

	@Override
	public void setIntValues(int from, int to)
	{
		colorRange[0] = from;
		colorRange[1] = to;
	}

	@Override
	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	@Override
	public void setInterpolator(Interpolator interpolator)
	{
		this.interpolator = interpolator;
	}

	@Override
	public void addListener(ImplListener listener)
	{
		if (listeners == null)
			listeners = new ArrayList<>();

		listeners.add(listener);
	}

	@Override
	public void addUpdateListener(ImplUpdateListener listener)
	{
		if (updateListeners == null)
			updateListeners = new ArrayList<>();

		updateListeners.add(listener);
	}

	@Override
	public float getAnimatedValue()
	{
		return progress;
	}

	@Override
	public int getRepeatCount()
	{
		return ColorEvaluator.lerp(colorRange[0], colorRange[1], getAnimatedValue());
	}

	@Override
	public long getDuration()
	{
		return duration;
	}

	@Override
	public boolean isRunning()
	{
		return running;
	}

	@Override
	public void start()
	{
		// A second start while running is ignored and does not restart the timing.
		if (running)
			return;

		if (this.interpolator == null)
		{
			// The default is stored in the field, so later runs keep it as well.
			this.interpolator = new AccelerateDecelerateInterpolator();
		}

		this.running = true;
		this.progress = 0.0f;
		start2();
	}

	final void start2()
	{
		this.startTime = SystemClock.uptimeMillis();
		// The first update goes out with progress already reset to 0, before the start callbacks.
		dispatchUpdate();
		dispatchStart();
		handler.postDelayed(frameRunnable, 10);
	}

	// Advances the progress by elapsed time and reschedules itself every 10 ms while running
	final void step()
	{
		if (running)
		{
			// For example, with the 200 ms duration and 50 ms elapsed, the raw fraction is 0.25,
			// which the accelerate-decelerate interpolator turns into about 0.146. The clamp holds
			// late frames at 1.
			float progress = (float) (SystemClock.uptimeMillis() - startTime) / duration;
			progress = MathUtils.clamp(progress, 0.0f, 1.0f);

			this.progress = interpolator != null ? interpolator.getInterpolation(progress) : progress;

			dispatchUpdate();
			
			// The end check takes a fresh clock reading, so if the two readings fall on either
			// side of the end time, the final update can carry a progress just under 1.
			if(SystemClock.uptimeMillis() >= startTime + duration)
			{
				this.running = false;
				dispatchEnd();
			}

			
		}

		// The flag is cleared by the end check above or by cancel, and that stops the posting
		// loop.
		if (running)
			handler.postDelayed(frameRunnable, 10);
	}
}
