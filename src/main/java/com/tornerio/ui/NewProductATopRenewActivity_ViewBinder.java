/*
 * Returns a RenewActivityHolder built from the activity, finder and source, and ButterKnife.bind
 * hands that holder back as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding of the activity's views to RenewActivityHolder.
 */
public final class NewProductATopRenewActivity_ViewBinder implements ViewBinder<NewProductATopRenewActivity> {
  @Override public Unbinder bind(Finder finder, NewProductATopRenewActivity target, Object source) {
    return new RenewActivityHolder<>(target, finder, source);
  }
}
