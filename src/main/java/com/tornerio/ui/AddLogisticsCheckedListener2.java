package com.tornerio.ui;

import android.widget.CompoundButton;

class AddLogisticsCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    final AddLogisticsEnterprisesActivity activity;

    AddLogisticsCheckedListener2(AddLogisticsEnterprisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            activity.theowner_cox.setChecked(true);
            activity.shipowner_cox.setChecked(false);
        }

    }
}
