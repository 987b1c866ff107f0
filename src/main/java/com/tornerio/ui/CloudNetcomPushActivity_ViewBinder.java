/*
 * Supplies ButterKnife's binding step for CloudNetcomPushActivity by creating a
 * CloudNetcomPushActivityBinding from the target, finder and source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CloudNetcomPushActivity_ViewBinder implements ViewBinder<CloudNetcomPushActivity> {
  @Override public Unbinder bind(Finder finder, CloudNetcomPushActivity target, Object source) {
    return new CloudNetcomPushActivityBinding<>(target, finder, source);
  }
}
