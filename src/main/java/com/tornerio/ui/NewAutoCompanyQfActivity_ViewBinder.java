/*
 * ButterKnife view binder for NewAutoCompanyQfActivity: bind builds a
 * NewAutoCompanyQfActivityViewBinder from target, finder and source and returns it as the
 * Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewAutoCompanyQfActivity_ViewBinder implements ViewBinder<NewAutoCompanyQfActivity> {
  @Override public Unbinder bind(Finder finder, NewAutoCompanyQfActivity target, Object source) {
    return new NewAutoCompanyQfActivityViewBinder<>(target, finder, source);
  }
}
