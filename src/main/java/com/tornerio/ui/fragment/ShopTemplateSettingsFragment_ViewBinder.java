/*
 * Lets Butter Knife bind a ShopTemplateSettingsFragment by passing the target, finder and source
 * to a new ShopTemplateSettingsBinding, which is returned as the Unbinder.
 */
package com.tornerio.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for ShopTemplateSettingsFragment; the field lookups are done by
 * ShopTemplateSettingsBinding.
 */
public final class ShopTemplateSettingsFragment_ViewBinder implements ViewBinder<ShopTemplateSettingsFragment> {
    @Override
    public Unbinder bind(Finder finder, ShopTemplateSettingsFragment target, Object source) {
        return new ShopTemplateSettingsBinding<ShopTemplateSettingsFragment>(target, finder, source);
    }
}
