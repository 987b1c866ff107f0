/*
 * Ends the choice list by returning RESULT_OK with the tapped position to whichever activity
 * started it.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap in ChooseListActivity returns the tapped row's index in the "data" extra, which the
 * calling forms read with getIntExtra("data", -1).
 */
class ChooseItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseListActivity activity;

    ChooseItemClickListener(ChooseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // position is the row index as the AdapterView reports it; the row id is not sent.
        data.putExtra("data", position);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
