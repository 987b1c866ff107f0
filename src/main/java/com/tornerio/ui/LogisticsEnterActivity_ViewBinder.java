/*
 * Implements ButterKnife's ViewBinder for LogisticsEnterActivity. Each call builds a new binder
 * from target, finder and source unchanged and returns it as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the activity's views through LogisticsEnterBinder.
 */
public final class LogisticsEnterActivity_ViewBinder implements ViewBinder<LogisticsEnterActivity> {
  @Override
  public Unbinder bind(final Finder finder, final LogisticsEnterActivity target, Object source) {
    return new LogisticsEnterBinder<>(target, finder, source);
  }
}
