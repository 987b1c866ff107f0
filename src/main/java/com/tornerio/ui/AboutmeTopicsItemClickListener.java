/*
 * Handles a tap on a row of the about-me topics list. It records the tapped position on the
 * activity and reads the row's AboutMeResponse from the adapter. For rows whose info type is "6",
 * it opens ZhaopianqiangMainActivity for a result, passing the row's info id and the current
 * user's customer id.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.response.AboutMeResponse;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.utils.PhotoWallCache;

class AboutmeTopicsItemClickListener implements AdapterView.OnItemClickListener {

    final AboutmeTopicsActivity activity;

    AboutmeTopicsItemClickListener(AboutmeTopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is stored before the null check, so listMode changes even when the row has no item.
        // Position 2 gives 0 and position 5 gives 3.
        activity.listMode = position - 2;
        AboutMeResponse aboutMeRes = (AboutMeResponse) parent
                .getItemAtPosition(position);
        if (aboutMeRes == null) {
            Logger.error("qxt", "AboutmeTopicsActivity map is null");
            return;
        }
        String infoType = aboutMeRes.getInfoType();
        String infoID = aboutMeRes.getInfoID();
        String infoContent = aboutMeRes.getInfoContent();
        String imgPath = aboutMeRes.getImgUrl();
        Object isTrad = aboutMeRes.getIsTrad();
        if (infoType.equals("6")) {
            Intent intent = new Intent(activity,
                    ZhaopianqiangMainActivity.class);
            intent.putExtra("id", infoID);
            intent.putExtra("UserCustomerID",
                    CurrentUser.getInstance().userCustomerId);
            intent.putExtra("fromAboutMe", true);
            // The static cache is emptied before startActivityForResult, so it is already null
            // when the new activity starts.
            PhotoWallCache.data = null;
            // The outcome comes back to the activity's onActivityResult under request code 131.
            activity.startActivityForResult(intent, 131);
        }
    }
}
