/*
 * ButterKnife entry point for MobileShopTemplateSettingsFragment. It delegates to
 * MobileShopTemplateSettingsViewBinder, built from the same finder and source, and returns that
 * object as the Unbinder.
 */
package com.tornerio.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MobileShopTemplateSettingsFragment_ViewBinder implements ViewBinder<MobileShopTemplateSettingsFragment> {
    @Override
    public Unbinder bind(Finder finder, MobileShopTemplateSettingsFragment target, Object source) {
        return new MobileShopTemplateSettingsViewBinder<MobileShopTemplateSettingsFragment>(target, finder, source);
    }
}
