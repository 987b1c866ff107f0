/*
 * Butter Knife binder for InquiryMySupplierActivity. It returns an InquiryMySupplierBinding built
 * from the target, finder and source as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InquiryMySupplierActivity_ViewBinder implements ViewBinder<InquiryMySupplierActivity> {
  @Override
  public Unbinder bind(Finder finder, final InquiryMySupplierActivity target, Object source) {
    return new InquiryMySupplierBinding<>(target, finder, source);
  }
}
