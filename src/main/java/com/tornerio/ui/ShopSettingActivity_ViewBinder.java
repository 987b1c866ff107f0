/*
 * Butter Knife calls this during ButterKnife.bind(activity); it creates a
 * ShopSettingActivityBinding for the target and returns it as the Unbinder that later releases the
 * bound views.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for ShopSettingActivity; the field lookups and clicks are set up by
 * ShopSettingActivityBinding.
 */
public final class ShopSettingActivity_ViewBinder implements ViewBinder<ShopSettingActivity> {
    @Override
    public Unbinder bind(Finder finder, ShopSettingActivity target, Object source) {
        return new ShopSettingActivityBinding<>(target, finder, source);
    }
}
