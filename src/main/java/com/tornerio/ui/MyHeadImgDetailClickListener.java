/*
 * Forwards each click to MyHeadImgDetailActivity.onClick, and the debouncing base class drops
 * rapid repeat clicks. The holder is stored but not used here.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyHeadImgDetailClickListener extends DebouncingOnClickListener {

    final HeadImgHolder holder;
    final MyHeadImgDetailActivity activity;

    MyHeadImgDetailClickListener(HeadImgHolder holder, MyHeadImgDetailActivity activity) {
        super();
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
