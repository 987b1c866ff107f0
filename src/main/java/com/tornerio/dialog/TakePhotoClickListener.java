/*
 * Click handler that starts camera capture on a photo-picker fragment.
 */
package com.tornerio.dialog;

import android.view.View;

import com.galvanix.ichat.util.FileUtil;

class TakePhotoClickListener implements View.OnClickListener {
    final GetPhotoDialogFragment fragment;

    TakePhotoClickListener(GetPhotoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Two fresh picture files are set on the fragment before takePhoto runs, so each capture
        // gets new files.
        fragment.tempFile = FileUtil.newPicFile();
        fragment.targetFile = FileUtil.newPicFile();
        fragment.takePhoto();
    }
}
