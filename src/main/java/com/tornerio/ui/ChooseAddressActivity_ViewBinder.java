/*
 * Gives ButterKnife the binding for ChooseAddressActivity by wrapping target, finder and source in
 * a new ChooseAddressBinding.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseAddressActivity_ViewBinder implements ViewBinder<ChooseAddressActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ChooseAddressActivity target, Object source) {
    return new ChooseAddressBinding<>(target, finder, source);
  }
}
