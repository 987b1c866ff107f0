/*
 * When the indicator animation starts, sets the indicator to the new tab position and resets its
 * offset to zero.
 */
package com.tornerio.view;

class TabSelectListener extends AnimatorWrapper.EmptyAnimationListener {
	final TabLayout.TabIndicator indicator;
	final int position;
	
	TabSelectListener(TabLayout.TabIndicator indicator, int position) {
		this.indicator = indicator;
		this.position = position;
	}
	
	@Override
	public void onStart(AnimatorWrapper animation) {
		indicator.position = position;
        indicator.offset = 0;
	}
}
