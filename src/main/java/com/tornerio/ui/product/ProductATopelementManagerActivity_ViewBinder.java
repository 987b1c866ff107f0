/*
 * Returns a ProductATopUnbinder whose constructor performs every view lookup for the target and
 * whose unbind later clears them.
 */
package com.tornerio.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductATopelementManagerActivity_ViewBinder implements ViewBinder<ProductATopelementManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductATopelementManagerActivity target, Object source) {
    return new ProductATopUnbinder<>(target, finder, source);
  }
}
