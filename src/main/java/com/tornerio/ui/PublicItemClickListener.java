/*
 * Handles taps on Public_Activity's image grid. It first turns off delete mode, then either opens
 * the photo dialog or opens PhotoActivity for an existing image, expecting a result under request
 * code 1003.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;

class PublicItemClickListener implements AdapterView.OnItemClickListener {

		final Public_Activity activity;

		PublicItemClickListener(Public_Activity publicActivity) {
            this.activity = publicActivity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3) {
            final Public_Activity holder=this.activity;
            holder.imageAdapter.setDeletable(false);
            holder.imageAdapter.notifyDataSetChanged();
            Logger.info("msg", ">>>>>>>arg2===" + arg2);
            // A position equal to BitmapUtils.bitmaps.size() is the slot after the last image.
            // With 4 images, position 4 shows the dialog; when that position is 6, nothing
            // happens.
            if (arg2 == BitmapUtils.bitmaps.size()) {
                if (arg2 == 6) {
                } else {
	                CommonUtils.showPhotoDialog(holder, holder.photoDialogFragment);
                }
            } else {
                Intent intent = new Intent(holder, PhotoActivity.class);
                intent.putExtra("ID", arg2);
	            holder.startActivityForResult(intent, 1003);
            }
        }
    }
