/*
 * Forwards a click on a row view to the checkbox inside it, so tapping anywhere on the row toggles
 * that checkbox.
 */
package com.tornerio.ui;

import android.view.View;

import com.example.ui.R;

class AddChengYuanToGroupCheckListener implements View.OnClickListener {
    final AddChengYuanToGroup.ContactAdapter listener;

    AddChengYuanToGroupCheckListener(AddChengYuanToGroup.ContactAdapter listener){
        this.listener=listener;
    }

    @Override public void onClick(View v) {

        v.findViewById(R.id.checkbox).performClick();

    }
}
