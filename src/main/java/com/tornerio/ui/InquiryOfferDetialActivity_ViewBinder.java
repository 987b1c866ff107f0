/*
 * Butter Knife binder for InquiryOfferDetialActivity. It returns an InquiryOfferDetialBinding
 * built from the target, finder and source as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InquiryOfferDetialActivity_ViewBinder implements ViewBinder<InquiryOfferDetialActivity> {
  @Override
  public Unbinder bind(Finder finder, final InquiryOfferDetialActivity target, Object source) {
    return new InquiryOfferDetialBinding<>(target, finder, source);
  }
}
