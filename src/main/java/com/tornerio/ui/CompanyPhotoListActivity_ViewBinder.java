/*
 * Hands ButterKnife's bind call for CompanyPhotoListActivity to
 * CompanyPhotoListActivity_ViewBinding, passing the activity, finder and view source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyPhotoListActivity_ViewBinder implements ViewBinder<CompanyPhotoListActivity> {
    @Override
    public Unbinder bind(Finder finder, CompanyPhotoListActivity activity, Object source) {
        return new CompanyPhotoListActivity_ViewBinding<>(activity, finder, source);
    }
}
