/*
 * ButterKnife view binder for NewAutoCompanyTsjyActivity: bind builds a NewAutoCompanyTsjyBinding
 * from target, finder and source and returns it as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewAutoCompanyTsjyActivity_ViewBinder implements ViewBinder<NewAutoCompanyTsjyActivity> {
  @Override public Unbinder bind(Finder finder, NewAutoCompanyTsjyActivity target, Object source) {
    return new NewAutoCompanyTsjyBinding<>(target, finder, source);
  }
}
