/*
 * Butter Knife entry point for WebMessageFragment: bind wraps the target, finder and source in a
 * WebMessageFragmentBinding, which is returned as the Unbinder.
 */
package com.tornerio.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebMessageFragment_ViewBinder implements ViewBinder<WebMessageFragment> {
  @Override public Unbinder bind(Finder finder, WebMessageFragment target, Object source) {
    return new WebMessageFragmentBinding<>(target, finder, source);
  }
}
