/*
 * Styles the chat input bar by focus. It makes the bar visible, then gives it the active
 * background when focused and the normal one when not.
 */
package com.tornerio.ui;

import android.view.View;

import com.example.ui.R;

/**
 * 聊天编辑框的焦点事件
 */
class   GroupDongTaiFocusListener implements View.OnFocusChangeListener {

    final GroupDongTaiActivity activity;

    GroupDongTaiFocusListener(GroupDongTaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.msgLineText.setVisibility(View.VISIBLE);
        activity.msgLineText.setBackgroundResource(hasFocus
                ?R.drawable.input_bar_bg_active
                :R.drawable.input_bar_bg_normal);
    }
}
