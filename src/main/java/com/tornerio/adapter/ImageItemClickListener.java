/*
 * Starts ImagePagerActivity when a grid image is tapped. It hands over the item's image URLs as a
 * list and the tapped index, so the viewer can open at that image.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.ImagePagerActivity;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

    final GroupSpaceAdapter owner;
    final String[] imageUrls;

    ImageItemClickListener(GroupSpaceAdapter groupSpaceAdapter, String[] imageUrls) {
        super();
        this.owner = groupSpaceAdapter;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 启动图片浏览器
        Intent intent = new Intent(owner.context, ImagePagerActivity.class);
        // The array is converted to a list by the owning adapter's toStringList before it goes
        // into the extras.
        intent.putExtra("imageList", owner.toStringList(imageUrls));
        intent.putExtra("imagePosition", position);
        owner.context.startActivity(intent);
    }
}
