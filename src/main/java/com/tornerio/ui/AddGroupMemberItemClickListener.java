/*
 * Implements AdapterView's item-click callback and keeps the AddChengYuanToGroup instance passed
 * to its constructor in a final field.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

class AddGroupMemberItemClickListener implements AdapterView.OnItemClickListener{
    final AddChengYuanToGroup group;

    AddGroupMemberItemClickListener(AddChengYuanToGroup group) {
        this.group = group;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
