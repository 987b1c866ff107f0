/*
 * On each animation frame, moves the tab indicator's left and right edges from their start values
 * toward their end values. Both edges pass through ColorEvaluator.lerp with the same animated
 * factor, so they travel together.
 */
package com.tornerio.view;

class TabIndicatorListener implements AnimatorWrapper.UpdateListener {
	
	final int startLeft;
	final int endLeft;
	final int startRight;
	final int endRight;
	final TabLayout.TabIndicator indicator;
	
	TabIndicatorListener(TabLayout.TabIndicator indicator, int startLeft, int endLeft, int startRight, int endRight) {
		this.indicator = indicator;
		this.startLeft = startLeft;
		this.endLeft = endLeft;
		this.startRight = startRight;
		this.endRight = endRight;
	}
	
	@Override
	public void onUpdate(AnimatorWrapper animation) {
		float factor = animation.getAnimatedValue();
		// ColorEvaluator.lerp is used here to interpolate between positions.
		indicator.updateIndicator(ColorEvaluator.lerp(startLeft, endLeft, factor), 
                ColorEvaluator.lerp(startRight, endRight, factor));
	}
	
}
