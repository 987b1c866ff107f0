/*
 * Reacts to a friend row's checkbox in AddChengYuanToGroup's contact list, keeping the activity's
 * selectedFriends in step with the box. Friends whose online value is "1" are skipped entirely. On
 * check the motto field is set to "0" and the handler gets message 1. On uncheck motto becomes "1"
 * and the handler gets message 2.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.CheckBox;

import com.example.ui.R;

class FriendCheckListener implements View.OnClickListener {
    final int position;
    final AddChengYuanToGroup.ContactAdapter adapter;

    FriendCheckListener(AddChengYuanToGroup.ContactAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CheckBox box = (CheckBox)view;
        if(!"1".equals(this.adapter.group.friends.get(this.position).online)) {
            // Android toggles a CheckBox before calling onClick, so isChecked already reports the
            // new state.
            if(box.isChecked()) {
                box.setButtonDrawable(this.adapter.group.getResources().getDrawable(R.drawable.icon_020));
                this.adapter.group.friends.get(this.position).motto = "0";
                this.adapter.group.selectedFriends.add(this.adapter.group.friends.get(this.position));
                this.adapter.group.mHandler.sendEmptyMessage(1);
            }
            else {
                box.setButtonDrawable(this.adapter.group.getResources().getDrawable(R.drawable.icon_021));
                this.adapter.group.friends.get(this.position).motto = "1";
                this.adapter.group.selectedFriends.remove(this.adapter.group.friends.get(this.position));
                this.adapter.group.mHandler.sendEmptyMessage(2);
            }
        }
    }
}
