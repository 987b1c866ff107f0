/*
 * Shows each complaint reason as a list row, with its text in a text view and its checked state in
 * a checkbox.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.List;

class ComplaintAdapter extends LayoutItemAdapter<ComplaintActivity.ReasonItem> {
	final ComplaintActivity activity;

	ComplaintAdapter(ComplaintActivity activity, Context context, int layoutResID, List data) {
        super(context,layoutResID,data);
		this.activity = activity;
	}

	/**
	 * Called once per row; it copies the item's text and checked flag into the row's views, so any
	 * change to an item appears after that row is bound again.
	 */
	@Override
	protected void bindItem(CommonViewHolder holder, int pos,ComplaintActivity.ReasonItem t) {
		holder.setText(R.id.tv_content, t.getText());
		holder.setChecked(R.id.cb_complaint, t.isChecked());
	}
}
