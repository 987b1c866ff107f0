/*
 * Butter Knife binding entry for ExtensionCenterActivity. bind builds an
 * ExtensionCenterActivityUnbinder from the target, finder and source and returns it, so the
 * binding can be undone later.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for ExtensionCenterActivity; the lookups are done by
 * ExtensionCenterActivityUnbinder.
 */
public final class ExtensionCenterActivity_ViewBinder implements ViewBinder<ExtensionCenterActivity> {
    @Override
    public Unbinder bind(Finder finder, ExtensionCenterActivity target, Object source) {
        return new ExtensionCenterActivityUnbinder<>(target, finder, source);
    }
}
