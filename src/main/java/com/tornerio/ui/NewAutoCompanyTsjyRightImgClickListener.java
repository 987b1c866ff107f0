/*
 * Right-image click binding for NewAutoCompanyTsjyActivity. The holder is only stored, and each
 * debounced tap reaches the activity's OnClick with the tapped view as its argument.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to NewAutoCompanyTsjyActivity.OnClick.
 */
class NewAutoCompanyTsjyRightImgClickListener extends DebouncingOnClickListener {

    final NewAutoCompanyTsjyBinding holder;
    final NewAutoCompanyTsjyActivity activity;

    NewAutoCompanyTsjyRightImgClickListener(NewAutoCompanyTsjyBinding holder_, NewAutoCompanyTsjyActivity activity_) {
        super();
        this.holder = holder_;
        this.activity = activity_;
    }

    @Override
    public void doClick(View p0) {
        activity.OnClick(p0);
    }

}
