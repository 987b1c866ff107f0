/*
 * Switches between two layout sections of a LogisticsEnterActivity when a radio group's selection
 * changes. The car-carriage section shows only for the car button, and the other section shows for
 * any other id.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.example.ui.R;

class CarriageCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final LogisticsEnterActivity activity;

    CarriageCheckedListener(LogisticsEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_carriage_by_car) {
            activity.mLlCarCarriage.setVisibility(View.VISIBLE);
            activity.mLlOtherCarriage.setVisibility(View.GONE);
        } else {
            activity.mLlCarCarriage.setVisibility(View.GONE);
            activity.mLlOtherCarriage.setVisibility(View.VISIBLE);
        }
    }
}
