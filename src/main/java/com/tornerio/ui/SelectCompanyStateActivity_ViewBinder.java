/*
 * ButterKnife view binder for SelectCompanyStateActivity: bind passes the target, finder and
 * source to a new SelectCompanyStateBinding and returns it as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCompanyStateActivity_ViewBinder implements ViewBinder<SelectCompanyStateActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectCompanyStateActivity target, Object source) {
    return new SelectCompanyStateBinding<>(target, finder, source);
  }
}
