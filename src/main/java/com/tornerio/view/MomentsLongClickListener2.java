package com.tornerio.view;

import android.view.View;

import com.example.ui.R;

/**
 * Long press on the main content opens the popup menu for item 0 with the copy entry hidden.
 */
class MomentsLongClickListener2 implements View.OnLongClickListener {
	final  MomentsDynamicView momentsDynamicView;
	MomentsLongClickListener2(MomentsDynamicView momentsDynamicView2) {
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
