package com.tornerio.ui;

import android.view.View;

/**
 * Click listener bound for NewAutoCompanyTsjyActivity. The actual work is delegated to the
 * activity's OnClick() method.
 */
class AutoCompanyClickListener extends butterknife.internal.DebouncingOnClickListener {

    private final NewAutoCompanyTsjyBinding owner;
    private final NewAutoCompanyTsjyActivity activity;

    AutoCompanyClickListener(NewAutoCompanyTsjyBinding owner, NewAutoCompanyTsjyActivity activity) {
        // owner is kept but never read here.
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing comes from the butterknife base class; each accepted click goes to the
        // activity's OnClick.
        activity.OnClick(view);
    }
}
