/*
 * Hands CompanyQualificationActivity to ButterKnife: returns a CompanyQualificationBinding built
 * from the finder, target and source as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyQualificationActivity_ViewBinder implements ViewBinder<CompanyQualificationActivity> {
  @Override
  public Unbinder bind(Finder finder, CompanyQualificationActivity target, Object source) {
    return new CompanyQualificationBinding<>(target, finder, source);
  }
}
