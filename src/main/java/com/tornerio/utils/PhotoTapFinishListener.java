/*
 * Tapping the photo sends message 131 to the static ImageDetailFragment.handler when the
 * fragment's flag is 1 and the handler is set. Otherwise it finishes the activity with the head_in
 * and head_out transition.
 */
package com.tornerio.utils;

import android.view.View;

import com.example.ui.R;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapFinishListener implements PhotoViewAttacher.OnPhotoTapListener {

    final ImageDetailFragment fragment;

    PhotoTapFinishListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (fragment.flag==1&&ImageDetailFragment.handler !=null)
            ImageDetailFragment.handler.sendEmptyMessage(131);
        else {
            fragment.activity.finish();
            fragment.activity.overridePendingTransition(R.anim.head_in, R.anim.head_out);
        }
    }
}
