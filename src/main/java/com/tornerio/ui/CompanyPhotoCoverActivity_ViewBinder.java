/*
 * ButterKnife entry point for CompanyPhotoCoverActivity: bind returns a CompanyPhotoCoverHolder
 * built from the target, finder and source, and that holder serves as the activity's Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyPhotoCoverActivity_ViewBinder implements ViewBinder<CompanyPhotoCoverActivity> {
  @Override
  public Unbinder bind(Finder finder, CompanyPhotoCoverActivity target, Object source) {
    return new CompanyPhotoCoverHolder<>(target, finder, source);
  }
}
