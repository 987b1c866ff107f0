/*
 * Butter Knife entry point: bind wraps the target activity, the finder and the source in a new
 * NewPersionAutoManagerBinding and returns it as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewPersionAutoManagerActivity_ViewBinder implements ViewBinder<NewPersionAutoManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, NewPersionAutoManagerActivity target, Object source) {
    return new NewPersionAutoManagerBinding<>(target, finder, source);
  }
}
