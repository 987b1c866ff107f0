/*
 * Returns a NewProductManagerBinding made from the activity, finder and source, which
 * ButterKnife.bind returns as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewProductManagerActivity_ViewBinder implements ViewBinder<NewProductManagerActivity> {
  @Override public Unbinder bind(Finder finder, NewProductManagerActivity target, Object source) {
    return new NewProductManagerBinding<>(target, finder, source);
  }
}
