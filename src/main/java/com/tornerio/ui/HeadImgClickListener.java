/*
 * Passes clicks straight to MyHeadImgDetailActivity.onClick; the ButterKnife debouncing base drops
 * further clicks that arrive before the current one settles.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadImgClickListener extends DebouncingOnClickListener {
	final HeadImgHolder holder;
	final MyHeadImgDetailActivity activity;

	HeadImgClickListener(HeadImgHolder holder, MyHeadImgDetailActivity activity) {
		this.holder = holder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View p0) {
		activity.onClick(p0);
	}
}
