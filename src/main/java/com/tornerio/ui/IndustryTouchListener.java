/*
 * When the bound view is touched, it forces focus and touch focusability onto the industry
 * screen's search box.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

class IndustryTouchListener implements View.OnTouchListener {
    GroupTuiJianIndustry industry;

    IndustryTouchListener(GroupTuiJianIndustry industry) {
        this.industry = industry;
    }

    //获取焦点
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        industry.searchEditText.requestFocus();
        industry.searchEditText.setFocusable(true);
        industry.searchEditText.setFocusableInTouchMode(true);
        // The touch is not consumed, so the touched view still receives and handles the event
        // itself.
        return false;
    }
}
