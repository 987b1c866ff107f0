package com.tornerio.adapter;

import android.view.MotionEvent;
import android.view.View;

class TouchFocusListener implements View.OnTouchListener {
    final GroupInfoAdapter owner;
    TouchFocusListener(GroupInfoAdapter groupInfoAdapter) {
        this.owner = groupInfoAdapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 1000ms 后让 view 获取焦点，不消费触摸事件
        this.owner.handler.postDelayed(new FocusRunnable(this,v), 1000);
        return false;
    }
}
