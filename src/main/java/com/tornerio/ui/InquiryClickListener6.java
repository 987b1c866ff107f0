package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Select-all area of the inquiry list: forwards the click to the activity like the other bound views.
class InquiryClickListener6 extends DebouncingOnClickListener {
    private final InquiryListBinder holder;
    private final InquiryListActivity activity;

    InquiryClickListener6(InquiryListBinder holder, InquiryListActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
