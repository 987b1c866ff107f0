/*
 * Switches the selected first-level tab of CategorySeleteNextActivity through the adapter's
 * activity and reloads the sub-categories for the new tab.
 */
package com.tornerio.ui;

import android.view.View;

class CategoryTabClickListener implements View.OnClickListener {
	final int index;
	final CategoryAdapter holder;

	CategoryTabClickListener(CategoryAdapter adapter2, int position) {
		holder = adapter2;
		index = position;
	}

	@Override
	public void onClick(View v) {
		// Tapping the selected tab does nothing. Another tab resets firstPosition to 0 and clears the
		// content before refresh.
		if (holder.activity.selectedPosition == index)
			return;
		holder.activity.selectedPosition = index;

		holder.activity.firstPosition = 0;

		holder.activity.contentLayout.removeAllViews();

		// The adapter is refreshed after selectedPosition changes so its rows redraw with the new
		// selection before loadSubCategories rebuilds the content.
		holder.activity.categoryAdapter.notifyDataSetChanged();
		holder.activity.loadSubCategories();
	}
}
