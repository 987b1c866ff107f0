/*
 * Back-button click handler that closes LawsuitDetailActivity by calling its finish().
 */
package com.tornerio.ui;

import android.view.View;

// 后退按钮点击回调
class LawsuitDetailBackListener implements View.OnClickListener {

    final LawsuitDetailActivity activity;

    LawsuitDetailBackListener(LawsuitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
