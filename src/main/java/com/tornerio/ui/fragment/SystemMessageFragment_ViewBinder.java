/*
 * Returns a new SystemMessageBinding for every bind call, built from the target, finder and
 * source, and hands it back as that call's Unbinder.
 */
package com.tornerio.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a SystemMessageFragment through SystemMessageBinding; found by ButterKnife.bind.
 */
public final class SystemMessageFragment_ViewBinder implements ViewBinder<SystemMessageFragment> {
  @Override public Unbinder bind(Finder finder, SystemMessageFragment target, Object source) {
    return new SystemMessageBinding<>(target, finder, source);
  }
}
