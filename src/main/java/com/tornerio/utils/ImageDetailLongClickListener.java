/*
 * On a long press, hides the collection, delete and send-other entries of the fragment's options
 * dialog. It relabels the copy entry as 保存 (save) and shows the dialog. Returning true consumes
 * the press, so no click follows it.
 */
package com.tornerio.utils;

import android.view.View;

import com.example.ui.R;

class ImageDetailLongClickListener implements View.OnLongClickListener {

    final ImageDetailFragment fragment;

    ImageDetailLongClickListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.optionsDialog.hide(R.id.collection);
        fragment.optionsDialog.hide(R.id.delete);
        fragment.optionsDialog.hide(R.id.sendother);
        fragment.optionsDialog.setText(R.id.copy,"保存");
        fragment.optionsDialog.show();
        return true;
    }
}
