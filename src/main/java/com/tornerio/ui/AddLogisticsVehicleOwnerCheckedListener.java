/*
 * Makes the owner and ship-owner checkboxes act as a pair. When this listener's button becomes
 * checked, theowner_cox is checked and shipowner_cox cleared; unchecking changes neither box.
 */
package com.tornerio.ui;

import android.widget.CompoundButton;

class AddLogisticsVehicleOwnerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AddLogisticsEnterprisesActivity activity;

    AddLogisticsVehicleOwnerCheckedListener(AddLogisticsEnterprisesActivity activity) {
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
