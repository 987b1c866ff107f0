/*
 * Forwards clicks to the activity's OnClick method. The ButterKnife base class ignores further
 * clicks until the current one has been dispatched, then calls doClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListener extends DebouncingOnClickListener {
    final NewAutoCompanyQfActivityViewBinder outer;

    final NewAutoCompanyQfActivity activity;

    DebouncedClickListener(NewAutoCompanyQfActivityViewBinder outer, NewAutoCompanyQfActivity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnClick(view);
    }
}
