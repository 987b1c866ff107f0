/*
 * Makes a back button act like the system back key by calling the activity's onBackPressed.
 */
package com.tornerio.ui;

import android.view.View;

class GroupDongTaiBackClickListener implements View.OnClickListener {

    final GroupDongTaiActivity activity;
    GroupDongTaiBackClickListener(GroupDongTaiActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();


    }
}
