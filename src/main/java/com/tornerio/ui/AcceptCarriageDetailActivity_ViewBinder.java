/*
 * ButterKnife.bind on the activity reaches this binder. It passes the finder, target and source
 * unchanged to a new AcceptCarriageDetailBinding and returns that as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the activity's views through AcceptCarriageDetailBinding.
 */
public final class AcceptCarriageDetailActivity_ViewBinder implements ViewBinder<AcceptCarriageDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final AcceptCarriageDetailActivity target, Object source) {
    return new AcceptCarriageDetailBinding<>(target, finder, source);
  }
}
