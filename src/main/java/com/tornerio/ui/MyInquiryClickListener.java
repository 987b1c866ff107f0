/*
 * Debounced click handler that calls the inquiry list activity's no-argument onClick, whatever
 * view was clicked; the binding owner is only held.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 左上角的返回点击事件
 */
class MyInquiryClickListener extends DebouncingOnClickListener {
    
    final MyInquiryListBinding owner;
    final MyInquiryListActivity activity;
    
        MyInquiryClickListener(MyInquiryListBinding owner, MyInquiryListActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    
    
        @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
