/*
 * Butter Knife view binder whose bind hands the activity, finder and source to a new
 * InquiryProcessingBinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class InquiryProcessingAcitivity_ViewBinder implements butterknife.internal.ViewBinder<InquiryProcessingAcitivity> {
  @Override public Unbinder bind(Finder finder, InquiryProcessingAcitivity target, Object source) {
    return new InquiryProcessingBinder<InquiryProcessingAcitivity>(target, finder, source);
  }
}
