/*
 * Tapping the photo finishes the fragment's activity. Calling overridePendingTransition right
 * after finish applies head_in and head_out to that exit.
 */
package com.tornerio.utils;

import android.view.View;

import com.example.ui.R;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapExitListener implements PhotoViewAttacher.OnPhotoTapListener {

    final ImageDetailFragment fragment;

    PhotoTapExitListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.activity.finish();
        fragment.activity.overridePendingTransition(R.anim.head_in,
                R.anim.head_out);
    }
}
