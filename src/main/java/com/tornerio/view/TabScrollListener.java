/*
 * On each animation update, scrolls the TabLayout horizontally to the animation's getRepeatCount()
 * value and keeps the vertical scroll at zero.
 */
package com.tornerio.view;

class TabScrollListener implements AnimatorWrapper.UpdateListener {
	
	final TabLayout tabLayout;
	
	TabScrollListener(TabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}
	
	@Override
	public void onUpdate(AnimatorWrapper animation) {
		tabLayout.scrollTo(animation.getRepeatCount(), 0);
	}

}
