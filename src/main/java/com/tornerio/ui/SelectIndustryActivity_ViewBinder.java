/*
 * Gives Butter Knife the binder for SelectIndustryActivity; each bind call returns a new
 * SelectIndustryViewBinding, which also serves as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectIndustryActivity_ViewBinder implements ViewBinder<SelectIndustryActivity> {
  @Override public Unbinder bind(Finder finder, SelectIndustryActivity target, Object source) {
    return new SelectIndustryViewBinding<>(target, finder, source);
  }
}
