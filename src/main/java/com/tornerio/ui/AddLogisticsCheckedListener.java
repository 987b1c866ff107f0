/*
 * When its button becomes checked, this forces the activity's shipowner_cox box on and its
 * theowner_cox box off, so the two boxes act as a pair; unchecking does nothing.
 */
package com.tornerio.ui;

import android.widget.CompoundButton;

class AddLogisticsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    
    final AddLogisticsEnterprisesActivity activity;
    
        AddLogisticsCheckedListener(AddLogisticsEnterprisesActivity activity) {
        this.activity = activity;
    }
    
        @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.shipowner_cox.setChecked(true);
            activity.theowner_cox.setChecked(false);
        }
    }
}
