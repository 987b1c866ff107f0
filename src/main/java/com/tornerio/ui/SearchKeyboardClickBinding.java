package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to the keyboard search activity's onClick method. ButterKnife's base
 * class ignores repeat taps that come while an earlier click is still being handled.
 */
class SearchKeyboardClickBinding extends DebouncingOnClickListener {
    final NewSearchAllKeybordActivityBinder holder;
    final NewSearchAllKeybordActivity newSearchAllKeybordActivity;

    SearchKeyboardClickBinding(NewSearchAllKeybordActivityBinder newSearchAllKeybordActivityBinder, NewSearchAllKeybordActivity newSearchAllKeybordActivity) {
        this.holder = newSearchAllKeybordActivityBinder;
        this.newSearchAllKeybordActivity = newSearchAllKeybordActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.newSearchAllKeybordActivity.onClick(view);
    }
}
