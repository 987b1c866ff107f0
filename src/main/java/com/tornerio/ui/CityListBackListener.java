/*
 * Closes City_ListView_Activity; unlike a row click, this path sets no result code of its own.
 */
package com.tornerio.ui;

import android.view.View;

class CityListBackListener implements View.OnClickListener {
    final City_ListView_Activity activity;

    CityListBackListener(City_ListView_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
