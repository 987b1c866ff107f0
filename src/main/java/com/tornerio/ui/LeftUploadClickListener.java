/*
 * Forwards clicks to the activity's OnClick; as a ButterKnife DebouncingOnClickListener it drops
 * any click that arrives before clicks are re-enabled after the previous one.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUploadClickListener extends DebouncingOnClickListener {
	final NewAutoCompanyTsjyBinding parent;
	final NewAutoCompanyTsjyActivity activity;

	LeftUploadClickListener(NewAutoCompanyTsjyBinding newAutoCompanyTsjyBinding, NewAutoCompanyTsjyActivity newAutoCompanyTsjyActivity) {
		parent = newAutoCompanyTsjyBinding;
		activity = newAutoCompanyTsjyActivity;
	}

	@Override
	public void doClick(View view) {
		activity.OnClick(view);
	}
}
