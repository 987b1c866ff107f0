/*
 * Posted task that asks ImmediateInquiryActivity to show its options popup when it runs.
 */
package com.tornerio.ui;

class ImmediateInquiryRunnable implements Runnable {

    final ImmediateInquiryActivity activity;

    ImmediateInquiryRunnable(ImmediateInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showOptionsPopup();
    }
}
