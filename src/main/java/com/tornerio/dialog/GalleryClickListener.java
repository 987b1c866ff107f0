/*
 * Click handler that starts album picking on a photo-picker fragment.
 */
package com.tornerio.dialog;

import android.view.View;

import com.galvanix.ichat.util.FileUtil;

class GalleryClickListener implements View.OnClickListener {
    final GetPhotoDialogFragment fragment;

    GalleryClickListener(GetPhotoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Two fresh picture files are set on the fragment before pickFromAlbum runs, so each pick
        // gets new files.
        fragment.tempFile = FileUtil.newPicFile();
        fragment.targetFile = FileUtil.newPicFile();
        fragment.pickFromAlbum();
    }
}
