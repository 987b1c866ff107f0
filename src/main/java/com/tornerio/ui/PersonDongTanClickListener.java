/*
 * Click listener that ignores every click; it keeps the activity reference but never uses it.
 */
package com.tornerio.ui;

import android.view.View;

class PersonDongTanClickListener implements View.OnClickListener {

    final PersonDongTanActivity2 activity;

    PersonDongTanClickListener(PersonDongTanActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 点击时不做处理
    }
}
