/*
 * Click handler for the photo grid of Dynamic_Publishing_Group. The cell just past the current
 * bitmaps opens the photo dialog, and any other cell opens PhotoActivity for that index.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PublishingGroupItemListener implements AdapterView.OnItemClickListener {
    final Dynamic_Publishing_Group group;

    PublishingGroupItemListener(Dynamic_Publishing_Group group) {
        this.group = group;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to BitmapUtils.bitmaps.size() is the slot after the last image. When
        // that slot is 6, which means six images already exist, no dialog opens.
        if (position == com.tornerio.utils.BitmapUtils.bitmaps.size()) {
            if (position != 6) {
                com.tornerio.utils.CommonUtils.showPhotoDialog(this.group, this.group.photoDialog);
            }
        } else {
            Intent intent = new Intent(this.group, PhotoActivity.class);
            intent.putExtra("ID", position);
            this.group.startActivity(intent);
        }

    }
}
