/*
 * Debounced listener that forwards a click, with its view, to InquiryProcessingAcitivity.OnClick;
 * the binder is stored but never read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryProcessingAddProductClickListener extends DebouncingOnClickListener {
  final InquiryProcessingBinder binder;

  final InquiryProcessingAcitivity activity;

  InquiryProcessingAddProductClickListener(InquiryProcessingBinder binder,
      InquiryProcessingAcitivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.OnClick(p0);
  }
}
