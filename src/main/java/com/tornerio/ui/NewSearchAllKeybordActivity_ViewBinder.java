/*
 * Connects the activity to ButterKnife's binding step: each bind call returns a
 * NewSearchAllKeybordActivityBinder built from the target, finder and source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSearchAllKeybordActivity_ViewBinder implements ViewBinder<NewSearchAllKeybordActivity> {
    @Override
    public Unbinder bind(Finder finder, NewSearchAllKeybordActivity target, Object source) {
        return new NewSearchAllKeybordActivityBinder<>(target, finder, source);
    }
}
