/*
 * Opens ImagePagerActivity with the owning handler's activity paths, starting at the first image.
 * The intent is built with the activity but started through its mContext.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

class ImagePagerOpenClickListener implements View.OnClickListener {
    final GroupDongTaiHandler owner;

    ImagePagerOpenClickListener(GroupDongTaiHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ImagePagerActivity.class);
        intent.putExtra("imageList", owner.activity.paths);
        intent.putExtra("imagePosition", 0);
        owner.activity.mContext.startActivity(intent);
    }
}
