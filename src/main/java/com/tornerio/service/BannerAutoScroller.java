/*
 * Advances a ViewPager by one page every 4000 ms on the given Handler: start posts this runnable
 * with that delay, run moves to the next item and posts again, and stop removes any pending post.
 */
package com.tornerio.service;

import android.os.Handler;
import android.support.v4.view.ViewPager;

public class BannerAutoScroller implements Runnable {
	private Handler handler;
	private ViewPager viewPager;

	public BannerAutoScroller(Handler handler, ViewPager viewPager) {
		this.handler = handler;
		this.viewPager = viewPager;
	}

	public void start() {
		this.handler.postDelayed(this, 4000);
	}

	public void stop() {
		this.handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		int nextItem = viewPager.getCurrentItem() + 1;
		viewPager.setCurrentItem(nextItem);
		start();
	}
}
