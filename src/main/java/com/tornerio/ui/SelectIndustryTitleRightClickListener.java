/*
 * Lets the activity's single OnClick method handle the title-right tap: doClick passes the tapped
 * view through unchanged, so OnClick receives the view itself.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the title-right view. It forwards to the activity's OnClick, like the back
 * button's listener.
 */
class SelectIndustryTitleRightClickListener extends DebouncingOnClickListener {
    final SelectIndustryViewBinding viewBinder;
    final SelectIndustryActivity activity;

    SelectIndustryTitleRightClickListener(SelectIndustryViewBinding viewBinder, SelectIndustryActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
