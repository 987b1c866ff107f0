/*
 * Debounced listener for InquiryListActivity: taps repeated inside the debounce window are
 * dropped, so OnClick runs once per burst; owner is stored but not read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards the click to InquiryListActivity.OnClick.
 */
class InquiryListBatchModeClickListener extends DebouncingOnClickListener {
   final InquiryListBinder owner;
   final InquiryListActivity activity;


   InquiryListBatchModeClickListener(InquiryListBinder owner, InquiryListActivity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.OnClick(view);
   }
}
