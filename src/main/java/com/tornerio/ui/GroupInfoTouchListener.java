/*
 * On every touch, sets the activity's listView bounds with setViewsBounds(3D).
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

class GroupInfoTouchListener implements View.OnTouchListener
{

    final GroupInfomationActivity activity;

    GroupInfoTouchListener(GroupInfomationActivity groupinfomationactivity)
    {
        activity = groupinfomationactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.listView.setViewsBounds(3D);
        // Returning false does not consume the event, so the touched view still gets its normal
        // touch handling.
        return false;
    }
}
