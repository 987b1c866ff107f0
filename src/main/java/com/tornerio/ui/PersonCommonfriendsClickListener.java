/*
 * Sends a friend request for the row whose position is stored as the clicked view's tag, but only
 * while the activity's isFriend is 0. It also sets the current entity's isFriend to 6 and
 * refreshes the adapter when one exists.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.utils.Logger;

class PersonCommonfriendsClickListener implements View.OnClickListener {
    final PersonCommonfriendsActivity activity;

    PersonCommonfriendsClickListener(PersonCommonfriendsActivity personcommonfriendsactivity) {
        super();
        activity = personcommonfriendsactivity;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must be an Integer position, or the cast throws ClassCastException.
        int i = ((Integer)view.getTag()).intValue();
        if (activity.isFriend == 0) {
            Logger.info("msg", (new StringBuilder()).append(">>>>>>>>>>>>position===").append(i).toString());
            activity.currentEntity.setIsFriend(6);
            activity.sendFriendRequest(i);
            if (activity.adapter != null)
                activity.adapter.notifyDataSetChanged();
        }
    }
}
