package com.tornerio.ui;

import android.view.View;

class CopyrightListBackListener implements View.OnClickListener {

    final CopyrightListActivity activity;

    CopyrightListBackListener(CopyrightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
