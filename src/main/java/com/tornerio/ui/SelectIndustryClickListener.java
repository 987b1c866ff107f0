/*
 * Forwards clicks to SelectIndustryActivity.OnClick through Butter Knife's
 * DebouncingOnClickListener, which ignores clicks that arrive too soon after the previous one.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectIndustryClickListener extends DebouncingOnClickListener {
    final SelectIndustryActivity activity;
    final SelectIndustryViewBinding owner;

    SelectIndustryClickListener(SelectIndustryViewBinding owner2, SelectIndustryActivity activity2) {
        super();
        owner = owner2;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
