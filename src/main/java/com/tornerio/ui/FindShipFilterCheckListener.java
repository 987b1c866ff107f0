/*
 * Maps the selected transport radio button to the activity's shipType and switches the port field
 * hint between region and port.
 */
package com.tornerio.ui;

import android.widget.RadioGroup;

import com.example.ui.R;

class FindShipFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FindShipFilterActivity activity;
    FindShipFilterCheckListener(FindShipFilterActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_carriage_by_car) {
            activity.portNameView.setHint("地区");
            activity.shipType="汽运";
        } else {
            if (checkedId == R.id.rb_carriage_by_river_big) {
                activity.shipType="江运";
            } else if (checkedId == R.id.rb_carriage_by_sea) {
                activity.shipType="海运";
            } else if (checkedId == R.id.rb_carriage_by_river_small) {
                activity.shipType="河运";
            }
            activity.portNameView.setHint("港口");
        }
    }
}
