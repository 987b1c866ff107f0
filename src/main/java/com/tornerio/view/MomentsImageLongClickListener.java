/*
 * Writes the view's imageIndex and type fields first, then hides the copy entry and shows
 * optionsDialog, so the dialog opens with those fields already set.
 */
package com.tornerio.view;

import android.view.View;

import com.example.ui.R;

/**
 * Long press on the single image opens the popup menu for image 0 with the copy entry hidden.
 */
class MomentsImageLongClickListener implements View.OnLongClickListener {
	final  MomentsDynamicView momentsDynamicView;
	MomentsImageLongClickListener(MomentsDynamicView momentsDynamicView2) {
		momentsDynamicView = momentsDynamicView2;
	}

	@Override
	public boolean onLongClick(View v) {
		momentsDynamicView.imageIndex=0;
		momentsDynamicView.type="13";
		momentsDynamicView.optionsDialog.hide(R.id.copy);
		momentsDynamicView.optionsDialog.show();		
		// Returning false leaves the event unconsumed, so a regular click may follow.
		return false;
	}
}
